/*
 * create fills all three public fields at once. The time arrives already formatted as text, so its
 * precision is whatever the caller wrote.
 */
package tv.acfun.app.model.bean;

/**
 * A danmaku sent on the socket; sent as a ServerMessage payload.
 */
public class PostDanmakuCommand {

    public String message;

    /** Video position in seconds, e.g. "83.5". */
    public String time;

    public int userId;

    /**
     * No checks: a null message or time stays null in the command.
     */
    public static PostDanmakuCommand create(String message, String time, int userId) {
        PostDanmakuCommand command = new PostDanmakuCommand();
        command.message = message;
        command.time = time;
        command.userId = userId;
        return command;
    }
}
