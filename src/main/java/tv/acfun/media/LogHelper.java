/*
 * Writes player messages at debug level; logObject goes through String.valueOf, so a null object
 * logs as the text null.
 */
package tv.acfun.media;

import android.util.Log;

/**
 * Debug log of the player.
 */
public class LogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logObject(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
