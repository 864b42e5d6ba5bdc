/*
 * Opens the settings screen through the More tab's third row. It checks that each choice dialog
 * writes its value through SettingHelper and shows it in the row's description text. The dialogs
 * are found as the latest AlertDialog after the main looper is idled, and they must survive an
 * activity recreate. Reset-all is checked end to end: history rows, settings, once-only flags and
 * the sign-in are cleared, both the settings screen and the main screen finish, and the splash
 * screen starts. Preferences and the sign-in are wiped after every test because the helpers are
 * shared instances.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.model.sp.OnceHelper;
import tv.acfun.app.model.sp.SettingHelper;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.fragment.MoreFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * One shared helper, read by the assertions and cleared in forget.
     */
    final SettingHelper settings = SettingHelper.getInstance(context);

    @After
    public void forget() {
        // commit writes at once, so the next test starts on defaults.
        settings.preferences.edit().clear().commit();
        SigninHelper.getInstance(context).clear();
    }

    SettingActivity open() {
        Intent intent = MoreFragmentTest.tapRow(MoreFragmentTest.openMore(), 2);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Clicks the view with the given id and lets the main looper run so the dialog is shown, then
     * returns the newest alert dialog.
     */
    static AlertDialog tapRow(SettingActivity activity, int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachDialogKeepsTheChoiceAndShowsIt() {
        SettingActivity activity = open();
        // Item 1 of the quality list is High definition, item 1 of the decoder list is Software
        // decoder, and item 3 of the danmaku size list is Larger, as the descriptions below show.
        shadowOf(tapRow(activity, R.id.quality_linear)).clickOnItem(1);
        shadowOf(tapRow(activity, R.id.hardware_linear)).clickOnItem(1);
        shadowOf(tapRow(activity, R.id.danmaku_size_linear)).clickOnItem(3);
        assertEquals(1, settings.getQuality());
        assertEquals(1, settings.getDecoder());
        assertEquals(3, settings.getDanmakuSize(context));
        assertEquals("Current: High definition", text(activity, R.id.quality_desc_text));
        assertEquals("Current: Software decoder", text(activity, R.id.hardware_desc_text));
        assertEquals("Current: Larger", text(activity, R.id.danmaku_size_desc_text));
        // Opening the size dialog again must check the stored choice.
        assertEquals(3, tapRow(activity, R.id.danmaku_size_linear).getListView().getCheckedItemPosition());
    }

    @Test
    public void aChoiceDialogOpenWhenTheScreenTurnsComesBackAndStillSaves() {
        Intent intent = MoreFragmentTest.tapRow(MoreFragmentTest.openMore(), 2);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        tapRow(controller.get(), R.id.quality_linear);
        // The dialog opened before the recreate must be shown again on the new activity, so the
        // latest dialog is clicked after it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, settings.getQuality());
        assertEquals("Current: Ultra definition", text(controller.get(), R.id.quality_desc_text));
    }

    @Test
    public void theToggleSwitchesDanmakuOff() {
        SettingActivity activity = open();
        activity.findViewById(R.id.danmaku_toggle_linear).performClick();
        assertFalse(settings.isDanmakuEnabled());
        assertTrue(activity.danmakuOffImage.isShown());
        assertFalse(activity.danmakuOnImage.isShown());
    }

    @Test
    public void aStoredQualityOrDecoderPastTheLastIsClampedAtStart() {
        // Quality 5 and decoder 3 lie past the last entries, so the screen must show the last
        // ones: Ultra definition and Software decoder.
        settings.setQuality(5);
        settings.setDecoder(3);
        SettingActivity activity = open();
        assertEquals("Current: Ultra definition", text(activity, R.id.quality_desc_text));
        assertEquals("Current: Software decoder", text(activity, R.id.hardware_desc_text));
    }

    @Test
    public void resetAllAsksThenClearsEverythingSignsOutAndRestartsAtTheSplash() {
        MoreFragmentTest.signIn();
        settings.setQuality(2);
        // Sets the weibo once flag to false so that the reset can be seen restoring it.
        OnceHelper.getInstance(context).preferences.edit().putBoolean("weibo", false).commit();
        DBHelper db = DBHelper.getInstance();
        History history = new History();
        history.setBid(1);
        db.save(history);
        // the main screen stays below, stopped
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mainPager.setCurrentItem(3);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, MoreFragmentTest.tapRow(main.get(), 2)).setup().get();
        // Stopping the main screen shows that reset finishes it even when it is not in front.
        main.pause().stop();

        AlertDialog confirm = tapRow(activity, R.id.resetall_linear);
        // The history row must survive until the dialog's confirm button is pressed.
        assertEquals(1, db.findAll(Selector.from(History.class)).size());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, db.findAll(Selector.from(History.class)).size());
        assertEquals(0, settings.getQuality());
        assertTrue(OnceHelper.getInstance(context).isWeiboOnce());
        assertFalse(SigninHelper.getInstance(context).isTokenValid());
        assertTrue(activity.isFinishing());
        assertTrue(main.get().isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
