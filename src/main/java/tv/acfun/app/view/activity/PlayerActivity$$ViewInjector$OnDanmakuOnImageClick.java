/*
 * Click listener on the on icon: a tap turns danmaku off, the reverse of OnDanmakuOffImageClick.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import tv.acfun.animation.R;

final class PlayerActivity$$ViewInjector$OnDanmakuOnImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnDanmakuOnImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // After the swap the off icon is the tappable one, so the two listeners take turns.
        activity.danmakuOnImage.setVisibility(View.GONE);
        activity.danmakuOffImage.setVisibility(View.VISIBLE);
        activity.showMessage(R.string.activity_player_danmaku_off);
        // The saved choice is also read when sending a danmaku, which is then not drawn locally.
        activity.settingHelper.setDanmakuEnabled(false);
        // The controller's hide time is reset so it stays up after the tap.
        activity.updateControllerHideTime();
        // Icons, saved setting and surface are changed together so they stay in agreement.
        activity.danmakuSurface.hide();
    }
}
