/*
 * Forwards the player's buffer-cache percentage to the main-thread handler as message 5. The
 * handler then passes it to the registered listener.
 */
package tv.acfun.media.widget;

import android.os.Message;

import com.baidu.cyberplayer.core.BVideoView;

class VideoView$ExtOnPlayingBufferCacheListener implements BVideoView.OnPlayingBufferCacheListener {
    final VideoView videoView;

    VideoView$ExtOnPlayingBufferCacheListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayingBufferCache(int percent) {
        Message message = videoView.playerHandler.obtainMessage();
        message.what = 5;
        message.arg1 = percent;
        videoView.playerHandler.sendMessage(message);
    }
}
