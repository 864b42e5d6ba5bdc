/*
 * Handles taps on the More menu list. Depending on the row, it opens a screen through
 * IntentHelper, calls the fragment's user-page action, or starts a manual update check through
 * UmengUpdateAgent with a listener that belongs to the fragment.
 */
package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.update.UmengUpdateAgent;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.view.activity.AboutActivity;
import tv.acfun.app.view.activity.CacheBangumiActivity;
import tv.acfun.app.view.activity.FeedbackActivity;
import tv.acfun.app.view.activity.SettingActivity;

/**
 * Menu rows are dispatched by position, so this order must match the adapter's row order.
 * Positions outside 0 to 5 do nothing.
 */
final class MoreFragment$$ViewInjector$OnMoreListItemClick implements AdapterView.OnItemClickListener {
    /**
     * The fragment that supplies the activity for launches and the user-page action.
     */
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$OnMoreListItemClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, a tap on the fourth row, position 3, opens FeedbackActivity. Position 6
        // falls to default and returns without doing anything.
        switch (position) {
            default:
                return;

            // Row 0 goes through openUserPage, the same path the user header click takes.
            case 0:
                fragment.openUserPage();
                return;

            case 1:
                IntentHelper.startSlideActivity(fragment.getActivity(), CacheBangumiActivity.class);
                return;

            case 2:
                IntentHelper.startSlideActivity(fragment.getActivity(), SettingActivity.class);
                return;

            case 3:
                IntentHelper.startSlideActivity(fragment.getActivity(), FeedbackActivity.class);
                return;

            case 4:
                // Manual update check. The listener is set first so results are reported. The
                // Wi-Fi-only restriction is lifted so the check also runs on mobile data, then the
                // check is forced.
                UmengUpdateAgent.setUpdateListener(new MoreFragment$ExtUmengUpdateListener(fragment));
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                UmengUpdateAgent.forceUpdate(fragment.getActivity().getApplicationContext());
                return;

            case 5:
                IntentHelper.startSlideActivity(fragment.getActivity(), AboutActivity.class);
                break;
        }
    }
}
