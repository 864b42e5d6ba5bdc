/*
 * Click listener for the player's back image; it holds the PlayerActivity it was built with and
 * hands every tap to that activity.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnBackImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnBackImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Leaves the player through exitPlayer; no state is changed here.
        activity.exitPlayer();
    }
}
