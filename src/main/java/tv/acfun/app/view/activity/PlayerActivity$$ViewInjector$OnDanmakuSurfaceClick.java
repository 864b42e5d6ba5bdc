/*
 * Click listener on the danmaku surface that picks exactly one action per tap, based on the
 * activity's current state.
 */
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
        // canShowController decides the first branch; only when it is false is the open danmaku
        // input checked.
        if (activity.canShowController()) {
            // Each click flips the controller.
            activity.controllerVisible = !activity.controllerVisible;
            activity.setControllerVisible(activity.controllerVisible);
        } else
        if (activity.danmakuFrame.getVisibility() == View.VISIBLE)
        {
            // Closing the input undoes opening it: the frame is hidden, the keyboard is toggled,
            // and playback resumes after the pause made in OnSendDanmakuImageClick.
            activity.hideDanmakuFrame();
            activity.toggleSoftInput();
            activity.resumePlayback();
        } else
        if (activity.settingShowing)
        {
            // With the lock on, a tap only reshows the unlock frame and refreshes the info hide
            // time; the controller stays hidden.
            activity.unlockFrame.setVisibility(View.VISIBLE);
            activity.updateInfoHideTime();
        }
    }
}
