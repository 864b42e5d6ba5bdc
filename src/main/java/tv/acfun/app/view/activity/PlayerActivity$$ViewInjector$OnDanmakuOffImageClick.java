/*
 * Click listener on the off icon, which is the visible one while danmaku are hidden; a tap turns
 * danmaku back on.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import tv.acfun.animation.R;

final class PlayerActivity$$ViewInjector$OnDanmakuOffImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnDanmakuOffImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // After the swap the on icon is the visible one, so the next tap goes to
        // OnDanmakuOnImageClick.
        activity.danmakuOnImage.setVisibility(View.VISIBLE);
        activity.danmakuOffImage.setVisibility(View.GONE);
        // Mirrors the off handler: the saved setting and surface are both switched on, and the
        // hide time is reset.
        activity.settingHelper.setDanmakuEnabled(true);
        activity.danmakuSurface.show();
        activity.showMessage(R.string.activity_player_danmaku_on);
        activity.updateControllerHideTime();
    }
}
