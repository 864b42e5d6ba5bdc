/*
 * Keeps one process-wide handle on the private "domain" SharedPreferences file and reads the
 * stored root address from it, falling back to a built-in default until something writes the
 * "root" key.
 */
package tv.acfun.app.model.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The servers' addresses, kept in the "domain" preferences: "root" (the API and web pages) and
 * "danmaku" (the danmaku socket, read directly by the player).
 */
public class DomainHelper {

    private static DomainHelper instance;

    public SharedPreferences preferences;

    private DomainHelper(Context context) {
        preferences = context.getSharedPreferences("domain", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy singleton: only the first caller's context opens the file, and later
     * callers' contexts are ignored.
     */
    public static synchronized DomainHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DomainHelper(context);
        }
        return instance;
    }

    public String getRootUrl() {
        return preferences.getString("root", "http://www.example");
    }
}
