/*
 * Drives the More tab of the main screen. openMore shows the tab, tapRow clicks a row of its list
 * and returns the intent that was started, and signIn stores an account directly in SigninHelper
 * without any screen. Other tests reuse these helpers to reach the settings screen or a signed-in
 * state. The tests check where each row leads, the once-only Weibo banner with its tab mark, and
 * sign-out. The sign-in state and the once-only flags are wiped after each test.
 */
package tv.acfun.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.User;
import tv.acfun.app.model.sp.OnceHelper;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.activity.AboutActivity;
import tv.acfun.app.view.activity.CacheBangumiActivity;
import tv.acfun.app.view.activity.FeedbackActivity;
import tv.acfun.app.view.activity.MainActivity;
import tv.acfun.app.view.activity.SettingActivity;
import tv.acfun.app.view.activity.SigninActivity;
import tv.acfun.app.view.activity.UserActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @After
    public void forget() {
        SigninHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        // Clears the once flags so that the Weibo banner shows again in the next test.
        OnceHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
    }

    /** Starts the app's main screen on its More tab. */
    public static MainActivity openMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the More tab of the pager.
        main.mainPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the More tab's row and returns the intent it started, if any. */
    public static Intent tapRow(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.more_list)).performItemClick(null, position, position);
        // Row clicks may post work, so the looper runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    public static void signIn() {
        SigninHelper helper = SigninHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setToken("token");
        // The token expires one minute after now, so it counts as valid during the test.
        helper.setExpireTime(System.currentTimeMillis() + 60000);
        helper.setUid(7);
        helper.setUsername("tester");
    }

    @Test
    public void rowsOpenTheirScreensAndTheUpdateCheckSaysNoUpdate() {
        MainActivity main = openMore();
        List<Class<?>> screens = List.of(SigninActivity.class, CacheBangumiActivity.class, SettingActivity.class,
                FeedbackActivity.class, AboutActivity.class);
        // Row 4 is left out here because it starts no screen; row 5 therefore takes the fifth
        // class, at index 4.
        for (int row : new int[]{0, 1, 2, 3, 5}) {
            assertEquals(screens.get(row == 5 ? 4 : row).getName(), tapRow(main, row).getComponent().getClassName());
        }
        ShadowToast.reset();
        // The update check row starts nothing, so tapRow returns null, and it toasts that there is
        // no update.
        assertEquals(null, tapRow(main, 4));
        assertEquals(main.getString(R.string.umeng_update_no), ShadowToast.getTextOfLatestToast());

        signIn();
        // Once signed in, row 0 opens the profile instead of sign-in, carrying uid 7 from signIn.
        Intent account = tapRow(main, 0);
        assertEquals(UserActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(7, ((User) account.getSerializableExtra("user")).getUid());
    }

    @Test
    public void theWeiboBannerShowsOnceAndHidesAfterItsClick() {
        MainActivity main = openMore();
        View banner = main.findViewById(R.id.weibo_linear);
        View mark = main.tabGrid.getChildAt(3).findViewById(R.id.indicator_image);
        assertTrue(banner.isShown());
        assertTrue(mark.isShown());
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(banner.isShown());
        assertFalse(main.tabGrid.getChildAt(3).findViewById(R.id.indicator_image).isShown());

        // A fresh main screen reads the stored flag, so the banner stays hidden.
        MainActivity again = openMore();
        assertFalse(again.findViewById(R.id.weibo_linear).isShown());
    }

    @Test
    public void signOutForgetsTheAccount() {
        signIn();
        MainActivity main = openMore();
        assertEquals("tester", ((android.widget.TextView) main.findViewById(R.id.name_text)).getText().toString());
        main.findViewById(R.id.signout_text).performClick();
        // Sign-out must clear the stored token, show a toast, and swap the name back to the
        // not-signed-in text.
        assertFalse(SigninHelper.getInstance(main).isTokenValid());
        assertEquals(main.getString(R.string.fragment_more_signout_success), ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.signin_text).isShown());
        assertEquals(main.getString(R.string.fragment_more_nosignin),
                ((android.widget.TextView) main.findViewById(R.id.name_text)).getText().toString());
    }
}
