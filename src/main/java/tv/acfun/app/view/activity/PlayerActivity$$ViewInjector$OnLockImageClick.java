/*
 * Click listener for the lock image; it sets settingShowing, which OnDanmakuSurfaceClick and
 * OnUnlockClick read and clear.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnLockImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnLockImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Turns the setting lock on: controller hidden, unlock frame shown; taps on the player
        // then reshow this frame.
        activity.settingShowing = true;
        activity.setControllerVisible(false);
        activity.unlockFrame.setVisibility(View.VISIBLE);
        // The same call follows each reshow of the unlock frame in OnDanmakuSurfaceClick.
        activity.updateInfoHideTime();
    }
}
