/*
 * Second sign-up screen. It shows the nickname and phone carried over from SignupFirstActivity
 * next to the password, confirmation and captcha fields that the registration request needs. nick
 * and phone are read from the intent in initLayoutHolder and written into their fields in
 * onPostCreate. The screen keeps the same pause-and-resume progress dialog as the first step, and
 * PhoneRegisterCallback drives it through showProgress and hideProgress.
 */
package tv.acfun.app.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;

public class SignupSecondActivity extends BaseActivity
{
    @InjectView(R.id.nick_edit)
    public EditText nickEdit;
    @InjectView(R.id.phone_edit)
    public EditText phoneEdit;
    @InjectView(R.id.password_edit)
    public EditText passwordEdit;
    @InjectView(R.id.confirm_edit)
    public EditText confirmEdit;
    @InjectView(R.id.captcha_edit)
    public EditText captchaEdit;

    /**
     * Values passed from the first step. They stay as read from the intent even if the user edits
     * the fields.
     */
    String nick;
    String phone;

    private ProgressDialog progressDialog;
    private boolean progressShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_second);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState)
    {
        super.initLayoutHolder(savedInstanceState);
        if (getActionBar() != null)
        {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        // PhoneValidateCallback stores these under "nick" and "phone". A missing key gives an
        // empty string.
        nick = getIntent().getExtras().getString("nick", "");
        phone = getIntent().getExtras().getString("phone", "");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // Fills the form with the first step's values once creation has finished.
        nickEdit.setText(nick);
        phoneEdit.setText(phone);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (progressShowing)
        {
            showProgress();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Only the dialog goes: progressShowing stays set, so onResume shows it again while the
        // request is pending. The dialog is null until showProgress first runs.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a fresh non-cancelable dialog on every call. onResume uses it to restore a dialog
     * that onPause dismissed.
     */
    final void showProgress()
    {
        progressShowing = true;
        progressDialog = ProgressDialog.show(this, null, getString(R.string.common_progress));
        progressDialog.setCancelable(false);
    }

    /**
     * Clearing the flag keeps onResume from reopening the dialog. Dismissing is skipped if no
     * dialog was ever created.
     */
    final void hideProgress()
    {
        progressShowing = false;

        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }
}
