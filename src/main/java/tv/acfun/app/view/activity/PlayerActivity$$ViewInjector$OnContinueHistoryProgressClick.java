/*
 * Click listener for the continue button of the saved-progress prompt: it moves playback to the
 * saved watchProgress position, then closes the prompt.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnContinueHistoryProgressClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnContinueHistoryProgressClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Video and danmaku surface are seeked to the same saved position so the comments stay in
        // sync.
        activity.playerVideo.seekTo(activity.watchProgress.position);
        activity.danmakuSurface.seekTo(activity.watchProgress.position);
        // Both prompt buttons end by hiding this same frame.
        activity.continueFrame.setVisibility(View.GONE);
    }
}
