/*
 * Keeps the signed-in account's uid, name, avatar, token and expiry in the private "signin"
 * SharedPreferences file behind a singleton. A session counts as valid only when a non-empty token
 * and an expiry later than now are both stored, so a sign-in has to write both. clear() removes
 * every key at once.
 */
package tv.acfun.app.model.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in account, kept in the "signin" preferences.
 */
public class SigninHelper {

    private static SigninHelper instance;

    public SharedPreferences preferences;

    private SigninHelper(Context context) {
        preferences = context.getSharedPreferences("signin", Context.MODE_PRIVATE);
    }

    public static synchronized SigninHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SigninHelper(context);
        }
        return instance;
    }

    /**
     * True while a token is stored and its expiry time is still ahead.
     */
    public boolean isTokenValid() {
        // For example, a stored token with expire still unset reads as 0, which is not greater
        // than the current time, so the result is false. An expiry one hour ahead gives true.
        return !TextUtils.isEmpty(getToken()) && preferences.getLong("expire", 0) > System.currentTimeMillis();
    }

    public int getUid() {
        // Returns 0 when no uid has been stored.
        return preferences.getInt("uid", 0);
    }

    public void setUid(int uid) {
        preferences.edit().putInt("uid", uid).apply();
    }

    public void setUsername(String username) {
        preferences.edit().putString("username", username).apply();
    }

    public String getAvatar() {
        return preferences.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        preferences.edit().putString("avatar", avatar).apply();
    }

    public String getToken() {
        // Returns an empty string when unset, which isTokenValid treats as signed out.
        return preferences.getString("token", "");
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    /**
     * @param expireTime milliseconds since 1970
     */
    public void setExpireTime(long expireTime) {
        preferences.edit().putLong("expire", expireTime).apply();
    }

    /**
     * Signs out.
     */
    public void clear() {
        // Removes every key in this file, uid and avatar included, so later reads return their
        // defaults.
        preferences.edit().clear().apply();
    }
}
