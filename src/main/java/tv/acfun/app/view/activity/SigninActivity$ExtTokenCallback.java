/*
 * Handles the login request started from the sign-in screen. onStart shows a progress dialog that
 * cannot be cancelled and stores it on the activity. onFinish dismisses it, so onStart must have
 * run first. On success, the five token fields are saved through SigninHelper before the activity
 * finishes with a result and a success toast appears. On failure, only an error toast is shown.
 */
package tv.acfun.app.view.activity;

import android.app.ProgressDialog;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.TokenCallback;
import tv.acfun.app.model.bean.Token;
import tv.acfun.app.model.sp.SigninHelper;

class SigninActivity$ExtTokenCallback extends TokenCallback {
    final SigninActivity activity;

    SigninActivity$ExtTokenCallback(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The two flags make the dialog indeterminate and not cancellable, so the user waits until
        // onFinish closes it.
        this.activity.progressDialog = ProgressDialog.show(this.activity, null, this.activity.getString(R.string.activity_signin_signining), true, false);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onTokenLoaded(Token token) {
        super.onTokenLoaded(token);
        // The uid, avatar, username, token and expiry time are all stored before finishWithResult,
        // so the saved login already exists when the screen closes.
        SigninHelper.getInstance(this.activity.getApplicationContext()).setUid(token.getUid());
        SigninHelper.getInstance(this.activity.getApplicationContext()).setAvatar(token.getAvatar());
        SigninHelper.getInstance(this.activity.getApplicationContext()).setUsername(token.getUserName());
        SigninHelper.getInstance(this.activity.getApplicationContext()).setToken(token.getToken());
        SigninHelper.getInstance(this.activity.getApplicationContext()).setExpireTime(token.getExpire());
        this.activity.finishWithResult();
        ToastUtil.show(this.activity.getApplicationContext(), R.string.activity_signin_success);
    }

    @Override
    public final void onFailure(int statusCode, String content) {
        super.onFailure(statusCode, content);
        // The status code and response body go to the superclass only; the user sees the same
        // error message for any failure.
        ToastUtil.show(this.activity.getApplicationContext(), R.string.activity_signin_error);
    }
}
