/*
 * Click listener for the quality frame; it reads onlineVideo at tap time, so its behavior follows
 * whatever value the activity last gave that flag.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class PlayerActivity$$ViewInjector$OnQualityFrameClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnQualityFrameClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Quality choice applies only to online videos; otherwise the click does nothing.
        if (activity.onlineVideo)
        {
            activity.qualityMenu.show();
        }
    }
}
