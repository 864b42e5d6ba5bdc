package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$3 implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$3(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playeractivity = activity;
        playeractivity.pausePlayback();
        // Same hide-time reset as the play button, so the controller stays up after pausing.
        playeractivity.updateControllerHideTime();
    }
}
