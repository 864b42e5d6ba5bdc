/*
 * Binds the splash screen's views. inject runs the base activity's binding first and then looks up
 * five required views by id in source, storing each on the target's matching field. reset undoes
 * the base binding and nulls the same five fields.
 */
package tv.acfun.app.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class SplashActivity$$ViewInjector
{
    public static void inject(Finder finder, final SplashActivity target, Object source)
    {
        // Base bindings run first so that inherited fields are set before this class's own fields.
        // The quoted field text is the description findRequiredView reports when a view id is not
        // found.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        target.iconLinear = (LinearLayout) finder.findRequiredView(source, R.id.icon_linear, "field 'iconLinear'");
        target.holderImage = (ImageView) finder.findRequiredView(source, R.id.holder_image, "field 'holderImage'");
        target.iconImage = (ImageView) finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
        target.infoImage = (ImageView) finder.findRequiredView(source, R.id.info_image, "field 'infoImage'");
        target.illustrationImage = (ImageView) finder.findRequiredView(source, R.id.illustration_image, "field 'illustrationImage'");
    }

    public static void reset(SplashActivity target)
    {
        BaseActivity$$ViewInjector.reset(target);
        target.iconLinear = null;
        target.holderImage = null;
        target.iconImage = null;
        target.infoImage = null;
        target.illustrationImage = null;
    }
}
