/*
 * Receives a refreshed segment list from the fetcher and installs it on the view.
 */
package tv.acfun.media.widget;

import tv.acfun.media.LogHelper;
import tv.acfun.media.player.VideoList;

class VideoView$ExtGetVideoCallback implements VideoFetcher$VideoUpdateListener {
    final VideoView videoView;

    VideoView$ExtGetVideoCallback(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoUpdate(VideoList videoList) {
        // A null result is ignored, so the current list stays in use.
        if (videoList != null) {
            LogHelper.logObject("ExtVideoView", "onVideoUpdate");
            videoView.videoList = videoList;
        }
    }
}
