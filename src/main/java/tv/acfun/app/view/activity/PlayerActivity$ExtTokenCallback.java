/*
 * Handles the reply to a sign-in made from inside the player. On success it saves the token's uid,
 * avatar, user name, token string and expiry in SigninHelper, then confirms with a message, hides
 * the sign-in frame, connects the danmaku socket and resumes playback. On failure it only shows an
 * error message, and the sign-in frame stays up.
 */
package tv.acfun.app.view.activity;

import tv.acfun.animation.R;
import tv.acfun.app.model.api.TokenCallback;
import tv.acfun.app.model.bean.Token;
import tv.acfun.app.model.sp.SigninHelper;

/**
 * The in-player sign-in: stores the token as SigninActivity does, then opens the danmaku socket.
 */
class PlayerActivity$ExtTokenCallback extends TokenCallback {
    final PlayerActivity activity;

    PlayerActivity$ExtTokenCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTokenLoaded(Token token) {
        super.onTokenLoaded(token);
        SigninHelper signinHelper = SigninHelper.getInstance(activity.getApplicationContext());
        signinHelper.setUid(token.getUid());
        signinHelper.setAvatar(token.getAvatar());
        signinHelper.setUsername(token.getUserName());
        signinHelper.setToken(token.getToken());
        signinHelper.setExpireTime(token.getExpire());
        activity.showMessage(R.string.activity_signin_success);
        activity.hideSigninFrame();
        // Runs only after every credential field has been written, so the connection is opened
        // once a token is stored.
        activity.connectDanmakuSocket();
        activity.resumePlayback();
    }

    @Override
    public final void onFailure(int statusCode, String content) {
        super.onFailure(statusCode, content);
        activity.showMessage(R.string.activity_signin_error);
    }
}
