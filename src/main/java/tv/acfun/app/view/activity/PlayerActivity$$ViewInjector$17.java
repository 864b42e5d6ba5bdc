package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$17 implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$17(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playeractivity = activity;
        // Hides the setting frame and clears the unlockShowing flag set when it was opened.
        playeractivity.settingFrame.setVisibility(8);
        playeractivity.unlockShowing = false;
    }
}
