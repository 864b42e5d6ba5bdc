/*
 * action names the command that payload carries; both are plain public strings.
 */
package tv.acfun.app.model.bean;

/**
 * A message on the danmaku socket: an action and its command serialized to JSON.
 */
public class ServerMessage {

    public String action;

    public String payload;
}
