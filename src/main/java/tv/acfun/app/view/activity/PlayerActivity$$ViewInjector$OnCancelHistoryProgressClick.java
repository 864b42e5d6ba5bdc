/*
 * Click listener for the cancel button of the saved-progress prompt; it touches only continueFrame
 * and no player state.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnCancelHistoryProgressClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnCancelHistoryProgressClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses the continue prompt; playback keeps its current position.
        activity.continueFrame.setVisibility(View.GONE);
    }
}
