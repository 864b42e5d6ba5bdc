package tv.acfun.app.view.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class SignupFirstActivity$$ViewInjector
{

    /**
     * Base activity views are bound first. findRequiredView fails at bind time if the layout lacks
     * an id, instead of leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, SignupFirstActivity signupfirstactivity, Object obj)
    {
        BaseActivity$$ViewInjector.inject(finder, signupfirstactivity, obj);
        signupfirstactivity.nickEdit = (EditText)finder.findRequiredView(obj, R.id.nick_edit, "field 'nickEdit'");
        signupfirstactivity.phoneEdit = (EditText)finder.findRequiredView(obj, R.id.phone_edit, "field 'phoneEdit'");
        finder.findRequiredView(obj, R.id.next_text, "method 'onNextTextClick'").setOnClickListener(new SignupFirstActivity$$ViewInjector$OnNextTextClick(signupfirstactivity));
        finder.findRequiredView(obj, R.id.cancel_text, "method 'onCancelTextClick'").setOnClickListener(new SignupFirstActivity$$ViewInjector$OnCancelTextClick(signupfirstactivity));
    }

    /**
     * Only the edit-text fields are cleared; the button listeners stay on their views.
     */
    public static void reset(SignupFirstActivity signupfirstactivity)
    {
        BaseActivity$$ViewInjector.reset(signupfirstactivity);
        signupfirstactivity.nickEdit = null;
        signupfirstactivity.phoneEdit = null;
    }
}
