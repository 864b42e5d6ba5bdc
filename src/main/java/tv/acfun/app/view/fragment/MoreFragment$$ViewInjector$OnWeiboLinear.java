/*
 * Handles a tap on the Weibo banner on the More screen. It tries to open the Weibo page in a
 * browser, then hides the banner and stores false under the weibo key in OnceHelper's preferences.
 * Last, it posts a MoreFragment$OnWeiboLinearClick event on EventHelper's bus.
 */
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
final class MoreFragment$$ViewInjector$OnWeiboLinear implements View.OnClickListener {
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$OnWeiboLinear(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://weibo.com/example"));
        // The browser is started only when something can handle the intent, so devices without one
        // do not throw.
        if (IntentHelper.isIntentResolvable(fragment.getActivity().getApplicationContext(), intent)) {
            fragment.startActivity(intent);
        }
        // The banner is hidden and the flag cleared even when nothing could open the page, so it
        // does not come back.
        fragment.weiboLinear.setVisibility(View.GONE);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the click handler does not wait on storage.
        OnceHelper.getInstance(fragment.getActivity().getApplicationContext()).preferences.edit().putBoolean("weibo", false).apply();
        // Lets other subscribers react to the banner being dismissed.
        EventHelper.getInstance().post(new MoreFragment$OnWeiboLinearClick());
    }
}
