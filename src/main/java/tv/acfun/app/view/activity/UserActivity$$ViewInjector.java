/*
 * Binds the user screen's list and avatar image. inject runs the base activity binding first and
 * then fills both required fields from source, and reset undoes the base binding and nulls both
 * fields.
 */
package tv.acfun.app.view.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class UserActivity$$ViewInjector
{
    public static void inject(Finder finder, final UserActivity target, Object source)
    {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        target.userList = (ListView) finder.findRequiredView(source, R.id.user_list, "field 'userList'");
        target.avatarImage = (ImageView) finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
    }

    public static void reset(UserActivity target)
    {
        BaseActivity$$ViewInjector.reset(target);
        target.userList = null;
        target.avatarImage = null;
    }
}
