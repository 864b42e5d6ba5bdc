/*
 * Walks through the two-step sign-up. The first screen takes a nick and a phone number, asks the
 * server whether both are unused, has it send an SMS code, then finishes and starts the second
 * screen. The second screen takes the password, its confirmation and the code, and registers. The
 * helpers fill the fields and tap each step's button, and awaitToast waits for a given toast text.
 * The full flow ends with a sign-in on the new account, and the failure tests check that each
 * check stops the flow at its own step.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.acfun.app.view.activity.SigninActivityTest.text;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.sp.SigninHelper;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @After
    public void signOut() {
        SigninHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** The first step as the sign-in screen's sign-up link opens it, with a nickname and phone sent. */
    static SignupFirstActivity first(String nick, String phone) {
        SignupFirstActivity activity = Robolectric.buildActivity(SignupFirstActivity.class).setup().get();
        activity.nickEdit.setText(nick);
        activity.phoneEdit.setText(phone);
        activity.findViewById(R.id.next_text).performClick();
        return activity;
    }

    /**
     * The intent carries the first step's extras; the nick shown on this screen comes from it.
     */
    static SignupSecondActivity second(Intent intent, String password, String confirm, String code) {
        SignupSecondActivity activity = Robolectric.buildActivity(SignupSecondActivity.class, intent).setup().get();
        activity.passwordEdit.setText(password);
        activity.confirmEdit.setText(confirm);
        activity.captchaEdit.setText(code);
        activity.findViewById(R.id.ok_text).performClick();
        return activity;
    }

    static void awaitToast(String text) {
        ServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewUserSignsUpInTwoStepsAndSignsIn() {
        SignupFirstActivity first = first("newbie", "13800000009");
        ServerRule.await(first::isFinishing);
        assertEquals(text(R.string.activity_signup_first_sms_send_success), ShadowToast.getTextOfLatestToast());
        // The log must hold all three requests: the nick and phone uniqueness checks and the SMS
        // send.
        assertTrue(rule.server.log.containsAll(List.of("GET /username_unique.aspx?username=newbie",
                "GET /mobileUnique.aspx?mobile=13800000009", "GET /mobileValidate.aspx?mobile=13800000009")));

        Intent next = shadowOf(first).getNextStartedActivity();
        // The code is read from the server's record of codes sent to that phone.
        SignupSecondActivity second = second(next, "pass1", "pass1", rule.server.codes.get("13800000009"));
        assertEquals("newbie", second.nickEdit.getText().toString());
        ServerRule.await(second::isFinishing);
        assertEquals(text(R.string.activity_signup_second_register_success), ShadowToast.getTextOfLatestToast());

        ServerRule.await(SigninActivityTest.signIn("newbie", "pass1")::isFinishing);
    }

    @Test
    public void aNickHoldingAnAmpersandIsCheckedWhole() {
        SignupFirstActivity first = first("tester&co", "13800000009");
        ServerRule.await(first::isFinishing);
        // The ampersand reaches the server encoded as %26, so the nick is not split into a second
        // query parameter.
        assertTrue(rule.server.log.contains("GET /username_unique.aspx?username=tester%26co"));
    }

    @Test
    public void leavingWhileTheRegistrationIsPendingShowsItsProgressAgainOnReturn() {
        Bundle bundle = new Bundle();
        bundle.putString("nick", "fresh");
        bundle.putString("phone", "13800000009");
        // These are the extras the first step passes on, built by hand so that the second step
        // starts without the first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupSecondActivity.class).putExtras(bundle);
        ActivityController<SignupSecondActivity> controller = Robolectric.buildActivity(SignupSecondActivity.class, intent).setup();
        SignupSecondActivity second = controller.get();
        second.passwordEdit.setText("pass1");
        second.confirmEdit.setText("pass1");
        second.captchaEdit.setText("1234");
        second.findViewById(R.id.ok_text).performClick();
        // A pause and resume while the request is pending must leave the progress dialog showing;
        // it closes once the error toast arrives.
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The server answers code 1234 with the toast Wrong code.
        awaitToast("Wrong code");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void takenNamesAndPhonesAndWrongCodesAreRefused() {
        // A nick holding < is refused at once with the validation toast, with no wait.
        first("a<b", "13800000009");
        assertEquals(text(R.string.activity_signup_first_nick_validation), ShadowToast.getTextOfLatestToast());
        first("tester", "13800000009");
        awaitToast(text(R.string.activity_signup_first_nick_error));
        first("fresh", "13800000001");
        awaitToast(text(R.string.activity_signup_first_phone_error));
        // A taken nick or a taken phone stops the first step before the SMS request.
        assertFalse(rule.server.log.stream().anyMatch(l -> l.contains("mobileValidate")));

        Bundle bundle = new Bundle();
        bundle.putString("nick", "fresh");
        bundle.putString("phone", "13800000009");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupSecondActivity.class).putExtras(bundle);
        // Passwords that differ are refused with the mismatch toast at once, with no wait.
        second(intent, "pass1", "pass2", "1234");
        assertEquals(text(R.string.activity_signup_second_confirm_not_equal), ShadowToast.getTextOfLatestToast());
        SignupSecondActivity second = second(intent, "pass1", "pass1", "1234");
        awaitToast("Wrong code");
        assertFalse(second.isFinishing());
    }
}
