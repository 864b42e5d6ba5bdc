package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnSettingFrameClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnSettingFrameClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playeractivity = activity;
        // Hides the setting frame and clears the unlockShowing flag set when it was opened.
        playeractivity.settingFrame.setVisibility(View.GONE);
        playeractivity.unlockShowing = false;
    }
}
