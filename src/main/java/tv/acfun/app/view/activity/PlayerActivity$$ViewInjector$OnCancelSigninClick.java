/*
 * Click listener for the sign-in frame's cancel button; it undoes the pause that
 * OnSendDanmakuImageClick made before it showed the frame.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Closes the sign-in frame and resumes the playback that was paused when it opened.
 */
final class PlayerActivity$$ViewInjector$OnCancelSigninClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnCancelSigninClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideSigninFrame();
        activity.resumePlayback();
    }
}
