package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnUnlockClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnUnlockClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playeractivity = activity;
        // Undoes the lock and shows the controller again with a fresh hide time.
        playeractivity.settingShowing = false;
        playeractivity.setControllerVisible(true);
        playeractivity.updateControllerHideTime();
        playeractivity.unlockFrame.setVisibility(View.GONE);
    }
}
