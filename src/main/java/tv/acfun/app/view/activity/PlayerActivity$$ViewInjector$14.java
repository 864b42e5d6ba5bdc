package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$14 implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$14(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses the continue prompt; playback keeps its current position.
        activity.continueFrame.setVisibility(8);
    }
}
