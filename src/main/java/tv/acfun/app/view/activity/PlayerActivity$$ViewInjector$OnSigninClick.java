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
        PlayerActivity playeractivity = activity;
        String s = playeractivity.usernameEdit.getText().toString();
        String s1 = playeractivity.passwordEdit.getText().toString();
        // Fields are not trimmed, so text made only of spaces passes these checks.
        if (TextUtils.isEmpty(s))
        {
            playeractivity.showMessage(R.string.activity_signin_username_validation);
        } else
        if (TextUtils.isEmpty(s1))
        {
            playeractivity.showMessage(R.string.activity_signin_password_validation);
        } else
        {
            ApiHelper.getInstance(playeractivity.getApplicationContext()).login(playeractivity.requestTag, s, s1, new PlayerActivity$ExtTokenCallback(playeractivity));
        }
    }
}
