/*
 * Signs in through the sign-in screen against the test server; the helper fills the user name and
 * password fields and taps the sign-in text. A correct password must show a progress dialog,
 * finish with RESULT_OK, and store the token, uid and user name. Empty fields are refused with a
 * toast before any request, and a wrong password toasts an error and keeps the screen open. The QQ
 * and Sina buttons start an OAuth screen whose web view loads the server's sign-in page.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.sp.SigninHelper;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    SigninHelper helper = SigninHelper.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void signOut() {
        // Clears the shared sign-in state so that a token stored here cannot reach the next test.
        helper.clear();
    }

    /** Types the user and password and taps sign-in, on the screen the More tab opens. */
    static SigninActivity signIn(String username, String password) {
        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class).setup().get();
        activity.userNameEdit.setText(username);
        activity.passWordEdit.setText(password);
        activity.findViewById(R.id.signin_text).performClick();
        return activity;
    }

    @Test
    public void theRightPasswordSignsInAndFinishesWithTheResult() {
        SigninActivity activity = signIn("viewer", "hunter2");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ServerRule.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(helper.isTokenValid());
        assertEquals(2, helper.getUid());
        assertEquals("viewer", helper.preferences.getString("username", ""));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        signIn("", "secret");
        assertEquals(text(R.string.activity_signin_username_validation), ShadowToast.getTextOfLatestToast());
        signIn("tester", "");
        assertEquals(text(R.string.activity_signin_password_validation), ShadowToast.getTextOfLatestToast());
        // Both refusals happened on the device: the server log is still empty.
        assertTrue(rule.server.log.isEmpty());

        SigninActivity activity = signIn("tester", "guess");
        ServerRule.await(() -> text(R.string.activity_signin_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(helper.isTokenValid());
    }

    @Test
    public void theQqAndSinaButtonsLoadTheWebSignInPages() {
        // Empty fields only produce a toast, so this call just yields a started screen for the
        // buttons.
        SigninActivity activity = signIn("", "");
        List<String> urls = new ArrayList<>();
        for (int button : new int[]{R.id.qq_image, R.id.sina_image}) {
            activity.findViewById(button).performClick();
            OauthActivity oauth = Robolectric.buildActivity(OauthActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            urls.add(shadowOf(oauth.oauthWeb).getLastLoadedUrl());
        }
        assertEquals(List.of(rule.server.url() + "/loginbyqq.aspx?wap=1", rule.server.url() + "/loginbysina.aspx?wap=1"), urls);
    }

    /**
     * Resolves a string resource against the application context; the sign-up test reuses it.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
