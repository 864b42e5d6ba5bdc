package tv.acfun.app.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.sp.OnceHelper;

/**
 * Weibo banner click, handled once.
 */
final class MoreFragment$$ViewInjector$4 implements View.OnClickListener {
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$4(MoreFragment morefragment) {
        fragment = morefragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment morefragment = fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://weibo.com/example"));
        // The browser is started only when something can handle the intent, so devices without one
        // do not throw.
        if (IntentHelper.isIntentResolvable(morefragment.getActivity().getApplicationContext(), intent)) {
            morefragment.startActivity(intent);
        }
        // The banner is hidden and the flag cleared even when nothing could open the page, so it
        // does not come back.
        morefragment.weiboLinear.setVisibility(8);
        OnceHelper.getInstance(morefragment.getActivity().getApplicationContext()).preferences.edit().putBoolean("weibo", false).apply();
        // Lets other subscribers react to the banner being dismissed.
        EventHelper.getInstance().post(new MoreFragment$OnWeiboLinearClick());
    }
}
