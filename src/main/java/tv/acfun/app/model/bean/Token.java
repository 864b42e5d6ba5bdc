/*
 * A bean fastjson fills from the sign-in reply through its setters. expire is a long in
 * milliseconds since 1970, so it compares directly with System.currentTimeMillis(). For example,
 * an expire 60000 above the current time leaves one minute.
 */
package tv.acfun.app.model.bean;

/**
 * A sign-in answer.
 */
public class Token {

    private int uid;

    private String userName;

    private String avatar;

    private String token;

    /** Time the token stops being valid, in milliseconds since 1970. */
    private long expire;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * When this is at or below System.currentTimeMillis(), the token is no longer valid.
     */
    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
