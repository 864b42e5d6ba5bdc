/*
 * Binds MoreFragment's list, avatar, name, sign-in, sign-out and weibo views to its fields after
 * the base fragment's own binding, and attaches a listener object for each click the fragment
 * handles. reset clears the same six fields after the base reset and leaves the listeners on the
 * views.
 */
package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;

public class MoreFragment$$ViewInjector {
    /**
     * Every lookup here is required, so the layout must contain all seven ids or injection fails.
     */
    public static void inject(Finder finder, final MoreFragment target, Object source) {
        BaseFragment$$ViewInjector.inject(finder, target, source);
        // The list is cast to AdapterView and gets an item-click listener, not a plain click
        // listener.
        View moreListView = finder.findRequiredView(source, R.id.more_list, "field 'moreList' and method 'onMoreListItemClick'");
        target.moreList = (ListView) moreListView;
        ((AdapterView<?>) moreListView).setOnItemClickListener(new MoreFragment$$ViewInjector$OnMoreListItemClick(target));
        // These two views are bound to fields with no listener attached.
        target.avatarImage = (ImageView) finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
        target.nameText = (TextView) finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        View signinView = finder.findRequiredView(source, R.id.signin_text, "field 'signinText' and method 'onSigninTextClick'");
        target.signinText = (TextView) signinView;
        signinView.setOnClickListener(new MoreFragment$$ViewInjector$OnSigninTextClick(target));
        View signoutView = finder.findRequiredView(source, R.id.signout_text, "field 'signoutText' and method 'onSignoutTextClick'");
        target.signoutText = (TextView) signoutView;
        signoutView.setOnClickListener(new MoreFragment$$ViewInjector$OnSignoutTextClick(target));
        View weiboView = finder.findRequiredView(source, R.id.weibo_linear, "field 'weiboLinear' and method 'onWeiboLinear'");
        target.weiboLinear = (LinearLayout) weiboView;
        weiboView.setOnClickListener(new MoreFragment$$ViewInjector$OnWeiboLinear(target));
        // The user row has no field, only a click listener, so reset has nothing to clear for it.
        finder.findRequiredView(source, R.id.user_linear, "method 'onUserLinearClick'").setOnClickListener(new MoreFragment$$ViewInjector$OnUserLinearClick(target));
    }

    public static void reset(MoreFragment target) {
        BaseFragment$$ViewInjector.reset(target);
        target.moreList = null;
        target.avatarImage = null;
        target.nameText = null;
        target.signinText = null;
        target.signoutText = null;
        target.weiboLinear = null;
    }
}
