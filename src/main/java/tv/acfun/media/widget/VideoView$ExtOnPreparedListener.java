/*
 * Handles a prepared player by marking it PLAYER_PREPARED and posting buffering end. The outer
 * prepared notification, message 1, is sent only for a fresh open, not after a seek or a segment
 * advance. Both of those flags are then cleared.
 */
package tv.acfun.media.widget;

import com.baidu.cyberplayer.core.BVideoView;

import tv.acfun.media.LogHelper;

class VideoView$ExtOnPreparedListener implements BVideoView.OnPreparedListener {
    final VideoView videoView;

    VideoView$ExtOnPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared() {
        LogHelper.logObject("ExtVideoView", "onPrepared");
        videoView.playerStatus = VideoView$PLAYER_STATUS.PLAYER_PREPARED;
        LogHelper.log("ExtVideoView", "onPrepared,send MEDIA_INFO_BUFFERING_END");
        videoView.postInfoMessage(VideoView.MEDIA_INFO_BUFFERING_END, 0);
        // This test must run before the flags below are reset, or every open would look like a
        // fresh one.
        if (!videoView.seeking && !videoView.openingNextSegment) {
            videoView.playerHandler.sendEmptyMessage(1);
        }
        if (videoView.seeking) {
            videoView.seeking = false;
        }
        if (videoView.openingNextSegment) {
            videoView.openingNextSegment = false;
        }
    }
}
