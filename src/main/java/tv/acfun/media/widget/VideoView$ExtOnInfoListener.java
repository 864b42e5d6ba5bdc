/*
 * Relays player info events to the main thread, dropping codes 850 and 851.
 */
package tv.acfun.media.widget;

import com.baidu.cyberplayer.core.BVideoView;

class VideoView$ExtOnInfoListener implements BVideoView.OnInfoListener {
    final VideoView videoView;

    VideoView$ExtOnInfoListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        if (what == 850 || what == 851) {
            // 850 and 851 are not forwarded to the listener
        } else {
            // Goes through postInfoMessage, so the listener is always called on the main looper.
            videoView.postInfoMessage(what, extra);
        }
        return true;
    }
}
