/*
 * Click listener for the start image, the counterpart of OnPauseImageClick; playback resumes
 * through the activity's resumePlayback.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnStartImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnStartImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.resumePlayback();
        // Resets the hide time so the controller stays up right after the click.
        activity.updateControllerHideTime();
    }
}
