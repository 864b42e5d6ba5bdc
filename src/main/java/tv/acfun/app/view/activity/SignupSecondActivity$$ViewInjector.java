package tv.acfun.app.view.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

/**
 * Binds the second step's five edit texts and its two buttons onto the activity.
 */
public class SignupSecondActivity$$ViewInjector
{

    /**
     * Base views are bound first. Every id is required, so a layout missing one fails at bind time
     * instead of later through a null field.
     */
    public static void inject(ButterKnife.Finder finder, SignupSecondActivity signupsecondactivity, Object obj)
    {
        BaseActivity$$ViewInjector.inject(finder, signupsecondactivity, obj);
        signupsecondactivity.nickEdit = (EditText)finder.findRequiredView(obj, R.id.nick_edit, "field 'nickEdit'");
        signupsecondactivity.phoneEdit = (EditText)finder.findRequiredView(obj, R.id.phone_edit, "field 'phoneEdit'");
        signupsecondactivity.passwordEdit = (EditText)finder.findRequiredView(obj, R.id.password_edit, "field 'passwordEdit'");
        signupsecondactivity.confirmEdit = (EditText)finder.findRequiredView(obj, R.id.confirm_edit, "field 'confirmEdit'");
        signupsecondactivity.captchaEdit = (EditText)finder.findRequiredView(obj, R.id.captcha_edit, "field 'captchaEdit'");
        finder.findRequiredView(obj, R.id.ok_text, "method 'onOKTextClick'").setOnClickListener(new SignupSecondActivity$$ViewInjector$OnOKTextClick(signupsecondactivity));
        finder.findRequiredView(obj, R.id.cancel_text, "method 'onCancelTextClick'").setOnClickListener(new SignupSecondActivity$$ViewInjector$OnCancelTextClick(signupsecondactivity));
    }

    /**
     * Only the edit-text fields are nulled; the listeners remain attached to the buttons.
     */
    public static void reset(SignupSecondActivity signupsecondactivity)
    {
        BaseActivity$$ViewInjector.reset(signupsecondactivity);
        signupsecondactivity.nickEdit = null;
        signupsecondactivity.phoneEdit = null;
        signupsecondactivity.passwordEdit = null;
        signupsecondactivity.confirmEdit = null;
        signupsecondactivity.captchaEdit = null;
    }
}
