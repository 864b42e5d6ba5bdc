/*
 * Shows short toasts. showError maps an error code to a fixed string resource and otherwise falls
 * back to the given text or a generic message. Both show overloads display text or a resource as
 * given.
 */
package tv.acfun.app.control.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import tv.acfun.animation.R;

public class ToastUtil {

    /**
     * 显示错误信息
     */
    public static void showError(Context context, int errorCode, String desc) {
        Toast toast;
        // Known codes take priority over desc: for 404, error_404 shows even when desc is
        // non-empty.
        if ( errorCode == 400 ) {
            toast = Toast.makeText(context, R.string.error_400, Toast.LENGTH_SHORT);
        } else if ( errorCode == 401 ) {
            toast = Toast.makeText(context, R.string.error_401, Toast.LENGTH_SHORT);
        } else if ( errorCode == 403 ) {
            toast = Toast.makeText(context, R.string.error_403, Toast.LENGTH_SHORT);
        } else if ( errorCode == 404 ) {
            toast = Toast.makeText(context, R.string.error_404, Toast.LENGTH_SHORT);
        } else if ( errorCode == 450 ) {
            toast = Toast.makeText(context, R.string.error_450, Toast.LENGTH_SHORT);
        } else if ( errorCode == 500 ) {
            toast = Toast.makeText(context, R.string.error_500, Toast.LENGTH_SHORT);
        } else if ( errorCode == 600 ) {
            toast = Toast.makeText(context, R.string.error_600, Toast.LENGTH_SHORT);
        } else if ( errorCode == 601 ) {
            toast = Toast.makeText(context, R.string.error_601, Toast.LENGTH_SHORT);
        } else if ( errorCode == 602 ) {
            toast = Toast.makeText(context, R.string.error_602, Toast.LENGTH_SHORT);
        } else if ( errorCode == 603 ) {
            toast = Toast.makeText(context, R.string.error_603, Toast.LENGTH_SHORT);
        } else if ( errorCode == 604 ) {
            toast = Toast.makeText(context, R.string.error_604, Toast.LENGTH_SHORT);
        } else {
            // Unlisted codes, e.g. 502, show desc; a null or empty desc shows error_unknown
            // instead.
            if ( !TextUtils.isEmpty( desc ) ) {
                toast = Toast.makeText(context, desc, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT);
            }
        }

        // Every branch assigns toast, so show always runs on a built toast.
        toast.show();
    }

    /**
     * 显示提示信息
     */
    public static void show(Context context, String desc) {
        Toast toast = Toast.makeText(context, desc, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示提示信息
     */
    public static void show(Context context, int resId) {
        // This overload reads resId as a string resource id, so a number that is not one makes
        // Resources throw.
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
