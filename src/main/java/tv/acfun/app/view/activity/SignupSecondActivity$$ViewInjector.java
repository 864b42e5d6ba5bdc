/*
 * Binds the views of SignupSecondActivity through ButterKnife. inject fills the nickname, phone,
 * password, confirmation and captcha fields and attaches click listeners to the OK and cancel
 * buttons, and reset nulls those five fields. Each view is required, and its description names the
 * field or handler in the error if the layout lacks it.
 */
package tv.acfun.app.view.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class SignupSecondActivity$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, SignupSecondActivity target, Object source)
    {
        // Parent bindings come first, so BaseActivity's views are set before this screen's.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        target.nickEdit = (EditText)finder.findRequiredView(source, R.id.nick_edit, "field 'nickEdit'");
        target.phoneEdit = (EditText)finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
        target.passwordEdit = (EditText)finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
        target.confirmEdit = (EditText)finder.findRequiredView(source, R.id.confirm_edit, "field 'confirmEdit'");
        target.captchaEdit = (EditText)finder.findRequiredView(source, R.id.captcha_edit, "field 'captchaEdit'");
        // The listeners hold the target. reset does not detach them and only clears the five
        // fields.
        finder.findRequiredView(source, R.id.ok_text, "method 'onOKTextClick'").setOnClickListener(new SignupSecondActivity$$ViewInjector$OnOKTextClick(target));
        finder.findRequiredView(source, R.id.cancel_text, "method 'onCancelTextClick'").setOnClickListener(new SignupSecondActivity$$ViewInjector$OnCancelTextClick(target));
    }

    /**
     * Calls the parent's reset first, mirroring the order in inject.
     */
    public static void reset(SignupSecondActivity target)
    {
        BaseActivity$$ViewInjector.reset(target);
        target.nickEdit = null;
        target.phoneEdit = null;
        target.passwordEdit = null;
        target.confirmEdit = null;
        target.captchaEdit = null;
    }
}
