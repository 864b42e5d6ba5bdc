package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Each click is handled by the first matching state: controller toggle first, then closing danmaku
 * input, then the unlock frame.
 */
final class PlayerActivity$$ViewInjector$OnDanmakuSurfaceClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnDanmakuSurfaceClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = false;
        PlayerActivity playeractivity = activity;
        if (playeractivity.canShowController()) {
            // flag ends up as the negation of controllerVisible, so each click flips the
            // controller.
            if (!playeractivity.controllerVisible)
                flag = true;
            playeractivity.controllerVisible = flag;
            playeractivity.setControllerVisible(playeractivity.controllerVisible);
        } else
        if (playeractivity.danmakuFrame.getVisibility() == View.VISIBLE)
        {
            playeractivity.hideDanmakuFrame();
            playeractivity.toggleSoftInput();
            playeractivity.resumePlayback();
        } else
        if (playeractivity.settingShowing)
        {
            playeractivity.unlockFrame.setVisibility(View.VISIBLE);
            playeractivity.updateInfoHideTime();
        }
    }
}
