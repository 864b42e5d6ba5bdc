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
        PlayerActivity playeractivity = activity;
        playeractivity.danmakuOnImage.setVisibility(View.VISIBLE);
        playeractivity.danmakuOffImage.setVisibility(View.GONE);
        // Mirrors the off handler: the saved setting and surface are both switched on, and the
        // hide time is reset.
        playeractivity.settingHelper.setDanmakuEnabled(true);
        playeractivity.danmakuSurface.show();
        playeractivity.showMessage(R.string.activity_player_danmaku_on);
        playeractivity.updateControllerHideTime();
    }
}
