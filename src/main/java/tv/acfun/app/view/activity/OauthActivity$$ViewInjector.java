/*
 * Binds the login web view to the activity's oauthWeb field after the base binding, failing if the
 * layout lacks that id; reset sets the field back to null.
 */
package tv.acfun.app.view.activity;

import android.webkit.WebView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class OauthActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, OauthActivity activity, Object source)
    {
        BaseActivity$$ViewInjector.inject(finder, activity, source);
        activity.oauthWeb = (WebView)finder.findRequiredView(source, R.id.oauth_web, "field 'oauthWeb'");
    }

    public static void reset(OauthActivity activity)
    {
        BaseActivity$$ViewInjector.reset(activity);
        activity.oauthWeb = null;
    }
}
