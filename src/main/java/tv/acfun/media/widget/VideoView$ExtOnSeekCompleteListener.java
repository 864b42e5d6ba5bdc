/*
 * Ends a seek. seekPosition returns to 0 so getCurrentPosition again reads the player. The
 * segment-refresh timer is rescheduled from the new position, and buffering end is posted.
 */
package tv.acfun.media.widget;

import com.baidu.cyberplayer.core.BVideoView;

import tv.acfun.media.LogHelper;

class VideoView$ExtOnSeekCompleteListener implements BVideoView.OnSeekCompleteListener {
    final VideoView videoView;

    VideoView$ExtOnSeekCompleteListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSeekComplete() {
        LogHelper.logObject("ExtVideoView", "onSeekComplete");
        videoView.seekPosition = 0.0D;
        videoView.seeking = false;
        videoView.postUpdateVideoMessage();
        videoView.buffering = false;
        videoView.postInfoMessage(VideoView.MEDIA_INFO_BUFFERING_END, 0);
    }
}
