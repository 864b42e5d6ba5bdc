/*
 * Sizes a view to a given width and aspect ratio.
 */
package tv.acfun.app.control.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    /**
     * Sets the view's width and a height of width / ratio; ratio 2 gives a view twice as wide as
     * high.
     */
    public static void resizeByRatio(View view, int width, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // The cast truncates, so width 301 with ratio 2 gives 150. The view must already have
        // layout params.
        params.height = (int) (width / ratio);
        view.setLayoutParams(params);
    }
}
