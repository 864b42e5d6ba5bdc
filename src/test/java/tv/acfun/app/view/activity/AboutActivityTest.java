/*
 * Opens AboutActivity from the sixth row of the More tab and checks each part of it. It checks the
 * version texts and the update check against ApiServer, which ends in the no-update toast. It
 * checks that the group row copies its value to the clipboard. The weibo and evaluate rows must
 * start nothing until an activity can handle them; once a store activity is registered for the
 * market uri, evaluate launches it.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.view.fragment.MoreFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void showsTheVersionChecksForUpdatesCopiesTheGroupAndOpensWhatCanBeOpened() {
        // Index 5 is the sixth row; tapRow returns the intent that row started.
        Intent intent = MoreFragmentTest.tapRow(MoreFragmentTest.openMore(), 5);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("Version code 1", ((TextView) activity.findViewById(R.id.code_text)).getText().toString());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.name_text)).getText().toString());

        ShadowToast.reset();
        activity.findViewById(R.id.code_linear).performClick();
        // Idling delivers the update check's reply, so its toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.umeng_update_no), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.qqgroup_linear).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.item_about_qqgourp_value), clipboard.getPrimaryClip().getItemAt(0).getText());

        activity.findViewById(R.id.weibo_linear).performClick();
        activity.findViewById(R.id.evaluate_linear).performClick();
        // No activity is registered for either target yet, so neither click starts anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering a ResolveInfo for exactly this market intent makes it resolvable, so the
        // next evaluate click starts it with the same uri.
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        activity.findViewById(R.id.evaluate_linear).performClick();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
