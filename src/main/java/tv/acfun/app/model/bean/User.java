/*
 * Three fields with plain accessors, filled by fastjson from the user reply. It is Serializable so
 * a profile can travel whole, and it has no table annotation.
 */
package tv.acfun.app.model.bean;

import java.io.Serializable;

/**
 * A user shown on the user screen.
 */
public class User implements Serializable {

    private int uid;

    private String avatar;

    private String username;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
