/*
 * Two public fields and no accessors; the JSON serializer reads the fields directly.
 */
package tv.acfun.app.model.bean;

/**
 * Signs the danmaku socket in; sent as a ServerMessage payload.
 */
public class AuthCommand {

    public int userId;

    public String token;
}
