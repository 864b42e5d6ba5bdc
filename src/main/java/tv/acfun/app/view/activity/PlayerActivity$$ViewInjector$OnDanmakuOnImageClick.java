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
        PlayerActivity playeractivity = activity;
        playeractivity.danmakuOnImage.setVisibility(View.GONE);
        playeractivity.danmakuOffImage.setVisibility(View.VISIBLE);
        playeractivity.showMessage(R.string.activity_player_danmaku_off);
        // The saved choice is also read when sending a danmaku, which is then not drawn locally.
        playeractivity.settingHelper.setDanmakuEnabled(false);
        playeractivity.updateControllerHideTime();
        // Icons, saved setting and surface are changed together so they stay in agreement.
        playeractivity.danmakuSurface.hide();
    }
}
