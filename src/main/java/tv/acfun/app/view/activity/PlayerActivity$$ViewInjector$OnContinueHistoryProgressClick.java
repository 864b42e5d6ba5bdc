package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnContinueHistoryProgressClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnContinueHistoryProgressClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playeractivity = activity;
        // Video and danmaku surface are seeked to the same saved position so the comments stay in
        // sync.
        playeractivity.playerVideo.seekTo(playeractivity.watchProgress.position);
        playeractivity.danmakuSurface.seekTo(playeractivity.watchProgress.position);
        playeractivity.continueFrame.setVisibility(View.GONE);
    }
}
