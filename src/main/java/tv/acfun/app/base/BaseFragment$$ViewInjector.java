/*
 * Binds BaseFragment's optional R.id.content frame, leaving customContainer null when the view has
 * none. reset clears the field again.
 */
package tv.acfun.app.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class BaseFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BaseFragment target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.content);
        target.customContainer = (FrameLayout) view;
    }

    public static void reset(BaseFragment target) {
        target.customContainer = null;
    }
}
