/*
 * Click listener set on the setting frame itself, so a tap on the frame closes it; it reverses
 * what OnMoreImageClick opened.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnSettingFrameClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnSettingFrameClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hides the setting frame and clears the unlockShowing flag set when it was opened.
        activity.settingFrame.setVisibility(View.GONE);
        activity.unlockShowing = false;
    }
}
