/*
 * Click listener for the pause image; it pauses through the activity's pausePlayback, the same
 * call made before the danmaku input opens.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnPauseImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnPauseImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pausePlayback();
        // Same hide-time reset as the play button, so the controller stays up after pausing.
        activity.updateControllerHideTime();
    }
}
