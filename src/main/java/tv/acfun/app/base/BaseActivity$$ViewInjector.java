/*
 * Binds and clears BaseActivity's two container fields. The window content frame is required. The
 * layout's own R.id.content frame is optional and stays null when absent, so initLayoutHolder can
 * fall back to the default frame.
 */
package tv.acfun.app.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class BaseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BaseActivity target, Object source) {
        target.defaultContainer = (FrameLayout) finder.findRequiredView(source, android.R.id.content, "field 'defaultContainer'");
        View view;
        view = finder.findOptionalView(source, R.id.content);
        target.customContainer = (FrameLayout) view;
    }

    public static void reset(BaseActivity target) {
        target.defaultContainer = null;
        target.customContainer = null;
    }
}
