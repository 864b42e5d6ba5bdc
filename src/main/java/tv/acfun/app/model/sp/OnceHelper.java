/*
 * Gives the app one shared handle on the private "once" SharedPreferences file, whose boolean
 * flags read true until a false is stored under their key.
 */
package tv.acfun.app.model.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags for things shown until the user acts on them, kept in the "once" preferences.
 */
public class OnceHelper {

    private static OnceHelper instance;

    public SharedPreferences preferences;

    private OnceHelper(Context context) {
        preferences = context.getSharedPreferences("once", Context.MODE_PRIVATE);
    }

    /**
     * The first call builds the instance from its context, and every later call returns that same
     * object.
     */
    public static synchronized OnceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OnceHelper(context);
        }
        return instance;
    }

    /**
     * True until the weibo banner has been clicked.
     */
    public boolean isWeiboOnce() {
        return preferences.getBoolean("weibo", true);
    }
}
