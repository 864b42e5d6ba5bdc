/*
 * Click listener for the sign-in button in the player's sign-in frame. Login runs through
 * ApiHelper with the activity's request tag, and the result goes to a
 * PlayerActivity$ExtTokenCallback built for this activity.
 */
package tv.acfun.app.view.activity;

import android.text.TextUtils;
import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.model.api.ApiHelper;

/**
 * Checks the sign-in fields and starts a login; the username is checked first, so only one message
 * shows.
 */
final class PlayerActivity$$ViewInjector$OnSigninClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnSigninClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String username = activity.usernameEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        // Fields are not trimmed, so text made only of spaces passes these checks.
        if (TextUtils.isEmpty(username))
        {
            activity.showMessage(R.string.activity_signin_username_validation);
        } else
        if (TextUtils.isEmpty(password))
        {
            activity.showMessage(R.string.activity_signin_password_validation);
        } else
        {
            // No message is shown here on a valid submit; handling the login result is left to the
            // callback.
            ApiHelper.getInstance(activity.getApplicationContext()).login(activity.requestTag, username, password, new PlayerActivity$ExtTokenCallback(activity));
        }
    }
}
