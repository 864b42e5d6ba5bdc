/*
 * Click listener for the unlock button, the reverse of OnLockImageClick; clearing settingShowing
 * stops OnDanmakuSurfaceClick from reshowing the unlock frame on taps.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnUnlockClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnUnlockClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Undoes the lock and shows the controller again with a fresh hide time.
        activity.settingShowing = false;
        activity.setControllerVisible(true);
        activity.updateControllerHideTime();
        activity.unlockFrame.setVisibility(View.GONE);
    }
}
