package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$7 implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$7(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onClick(View view) {
        // Leaves the player through exitPlayer; no state is changed here.
        activity.exitPlayer();
    }
}
