/*
 * Reports a player error to the main-thread handler as message 3, carrying both codes. It then
 * marks the player idle under playingLock and wakes any waiting sequencePlay.
 */
package tv.acfun.media.widget;

import android.os.Message;

import com.baidu.cyberplayer.core.BVideoView;

import tv.acfun.media.LogHelper;

class VideoView$ExtOnErrorListener implements BVideoView.OnErrorListener {
    final VideoView videoView;

    VideoView$ExtOnErrorListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(int what, int extra) {
        Message message = videoView.playerHandler.obtainMessage();
        message.what = 3;
        message.arg1 = what;
        message.arg2 = extra;
        videoView.playerHandler.sendMessage(message);
        synchronized (videoView.playingLock) {
            videoView.playerStatus = VideoView$PLAYER_STATUS.PLAYER_IDLE;
            LogHelper.logObject("ExtVideoView", "SYNC_PLAYING notifyAll");
            videoView.playingLock.notifyAll();
        }
        // Makes the completion that follows an error be swallowed instead of advancing the
        // segment.
        videoView.inError = true;
        return false;
    }
}
