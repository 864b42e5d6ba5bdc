/*
 * Sign-in screen that holds the username and password fields and the progress dialog used while a
 * login request runs. Its clicks and validation are attached by the injector, and the login
 * callback sets and dismisses the dialog.
 */
package tv.acfun.app.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;

public class SigninActivity extends BaseActivity {
    /**
     * Assigned by the login callback's onStart and dismissed in its onFinish.
     */
    ProgressDialog progressDialog;
    @InjectView(R.id.username_edit)
    EditText userNameEdit;
    @InjectView(R.id.password_edit)
    EditText passWordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        // The action bar may be null, so the up arrow is set only when one exists.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
    }
}
