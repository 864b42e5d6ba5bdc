/*
 * Wraps android.util.Log warnings and errors behind a flag and prefixes each tag with its level.
 * While enabled is false, every call returns before it logs.
 */
package tv.acfun.app.control.helper;

import android.util.Log;

public class LogHelper {

    private static boolean enabled = false;

    /**
     * 警告消息
     */
    public static void warn(Class<?> clazz, String message) {
        if (!enabled) {
            return;
        }

        Log.w("warn：" + clazz, message);
    }

    /**
     * 警告消息
     */
    public static void warn(String tag, String message) {
        if (!enabled) {
            return;
        }

        Log.w("warn：" + tag, message);
    }

    /**
     * 错误
     */
    public static void error(String tag, Object message) {
        if (!enabled) {
            return;
        }

        Log.e("error：" + tag, String.valueOf(message));
    }
}
