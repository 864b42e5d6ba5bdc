/*
 * First sign-up screen. It holds the nickname and phone fields that the nick, phone and validate
 * callbacks read, and it keeps a modal progress dialog alive across pause and resume while those
 * requests run. progressShowing records whether a request is pending, and onResume recreates the
 * dialog from it. showProgress and hideProgress are package-private so the callbacks can drive
 * that state.
 */
package tv.acfun.app.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;

public class SignupFirstActivity extends BaseActivity
{
    @InjectView(R.id.nick_edit)
    public EditText nickEdit;
    @InjectView(R.id.phone_edit)
    public EditText phoneEdit;

    /**
     * Replaced on every showProgress call. It stays null until the first one.
     */
    private ProgressDialog progressDialog;
    /**
     * True from showProgress until hideProgress. onPause leaves it untouched, so a dialog
     * dismissed on pause comes back on resume.
     */
    private boolean progressShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_first);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState)
    {
        super.initLayoutHolder(savedInstanceState);
        // With no action bar, such as under a theme without one, the up-button setup is skipped.
        if (getActionBar() != null)
        {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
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
     * Each call builds a new, non-cancelable dialog and overwrites the old reference. onResume
     * depends on this after onPause has dismissed the previous one.
     */
    final void showProgress()
    {
        progressShowing = true;
        progressDialog = ProgressDialog.show(this, null, getString(R.string.common_progress));
        progressDialog.setCancelable(false);
    }

    /**
     * Clearing the flag first stops a later onResume from showing the dialog again.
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
