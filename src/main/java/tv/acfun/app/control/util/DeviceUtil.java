/*
 * Two static lookups of the current screen configuration through a Context's resources.
 */
package tv.acfun.app.control.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /**
     * True on large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // The screen size classes are ordered small, normal, large, xlarge, so a masked value at
        // or above large also counts xlarge.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
