/*
 * Handles the OK tap on the second sign-up step. The checks run in a fixed order: password,
 * confirmation, match, then code. Each failure shows its own toast and stops the handler. Only
 * when all checks pass is the registration posted, with mobile, username, code and password as
 * form parameters, and PhoneRegisterCallback receives the reply.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;

/**
 * OK-button handler. It validates the password, the confirmation and the code locally, then posts
 * the registration.
 */
final class SignupSecondActivity$$ViewInjector$OnOKTextClick
        implements View.OnClickListener
{

    final SignupSecondActivity activity;

    SignupSecondActivity$$ViewInjector$OnOKTextClick(SignupSecondActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // The check looks only at length, so a password made of spaces passes it.
        if (activity.passwordEdit.getText().length() == 0)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_second_password_validation);
            return;
        }
        if (activity.confirmEdit.getText().length() == 0)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_second_confirm_validation);
            return;
        }
        // Compared as plain strings once both are known non-empty. A mismatch stops before the
        // code check.
        if (!activity.passwordEdit.getText().toString().equals(activity.confirmEdit.getText().toString()))
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_second_confirm_not_equal);
            return;
        }
        // A blank code is reported only once both password fields are filled and match.
        if (activity.captchaEdit.getText().length() == 0)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_second_captcha_validation);
            return;
        }

        // The dialog stays until the register callback hides it; onPause takes it down only until
        // onResume.
        activity.showProgress();
        // A new map is built on every tap, so no values from an earlier attempt are carried over.
        Map<String, String> params = new HashMap<>();
        // Nick and phone come from the intent copies, so edits typed into nickEdit or phoneEdit
        // are never sent.
        params.put("mobile", activity.phone);
        params.put("username", activity.nick);
        params.put("code", activity.captchaEdit.getText().toString());
        params.put("password", activity.passwordEdit.getText().toString());
        ApiHelper helper = ApiHelper.getInstance(activity.getApplicationContext());
        // Posted under the activity's request tag to the mobileRegister page on the root URL that
        // the shared domain helper returns.
        helper.post(activity.requestTag, helper.domainHelper.getRootUrl() + "/mobileRegister.aspx", params,
                new SignupSecondActivity$PhoneRegisterCallback(activity));
    }
}
