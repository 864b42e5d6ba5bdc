/*
 * Binds the views of SignupFirstActivity through ButterKnife. inject fills the nickname and phone
 * fields and attaches click listeners to the next and cancel buttons, and reset clears the two
 * fields again. Each findRequiredView call is given a description of the field or method it
 * serves, which is used in the error if the view is absent from the source.
 */
package tv.acfun.app.view.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class SignupFirstActivity$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, SignupFirstActivity target, Object source)
    {
        // Base bindings run first, so the fields and listeners that BaseActivity declares are set
        // before this screen's own.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        target.nickEdit = (EditText)finder.findRequiredView(source, R.id.nick_edit, "field 'nickEdit'");
        target.phoneEdit = (EditText)finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
        // The listeners keep a reference to the target, and reset does not remove them; it only
        // nulls the two fields.
        finder.findRequiredView(source, R.id.next_text, "method 'onNextTextClick'").setOnClickListener(new SignupFirstActivity$$ViewInjector$OnNextTextClick(target));
        finder.findRequiredView(source, R.id.cancel_text, "method 'onCancelTextClick'").setOnClickListener(new SignupFirstActivity$$ViewInjector$OnCancelTextClick(target));
    }

    public static void reset(SignupFirstActivity target)
    {
        BaseActivity$$ViewInjector.reset(target);
        target.nickEdit = null;
        target.phoneEdit = null;
    }
}
