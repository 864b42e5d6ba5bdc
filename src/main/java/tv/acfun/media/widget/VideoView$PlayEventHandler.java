/*
 * Runs on the Player HandlerThread and performs blocking work off the main thread. A sequence-play
 * message waits on playingLock until the previous segment reports idle. It then loads currentUrl,
 * applies any pending seek, starts playback and marks the player as preparing. An update message
 * asks the fetcher for a fresh segment list, and the reply arrives through videoUpdateListener.
 */
package tv.acfun.media.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import tv.acfun.media.LogHelper;

class VideoView$PlayEventHandler extends Handler {
    final VideoView videoView;

    public VideoView$PlayEventHandler(VideoView videoView, Looper looper) {
        super(looper);
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case VideoView.SEQUENCE_PLAY_MESSAGE:
                LogHelper.logObject("ExtVideoView", "sequencePlay");
                // wait until the previous segment has been released
                if (videoView.playerStatus != VideoView$PLAYER_STATUS.PLAYER_IDLE) {
                    synchronized (videoView.playingLock) {
                        try {
                            LogHelper.logObject("ExtVideoView", "SYNC_PLAYING wait");
                            // The status is set under this lock before the notify, so a stop
                            // reported since the check above is not waited for.
                            while (videoView.playerStatus != VideoView$PLAYER_STATUS.PLAYER_IDLE) {
                                // This blocks only the Player thread. It is woken by the
                                // completion or error listener, which set the status to
                                // PLAYER_IDLE.
                                videoView.playingLock.wait();
                            }
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait early, and opening goes on anyway.
                            e.printStackTrace();
                        }
                    }
                }
                videoView.postUpdateVideoMessage();
                LogHelper.log("ExtVideoView", "play url:" + videoView.currentUrl);
                videoView.setVideoPath(videoView.currentUrl);
                // seekPosition is in seconds within the segment, and 0 means there is no pending
                // seek.
                if (videoView.seekPosition != 0.0D) {
                    videoView.superSeekTo(videoView.seekPosition);
                }
                videoView.start();
                // Set after start returns, so from here on a new open will stop this segment and
                // wait for its completion.
                videoView.playerStatus = VideoView$PLAYER_STATUS.PLAYER_PREPARING;
                break;
            case VideoView.UPDATE_VIDEO_MESSAGE:
                // Skipped on the last segment, because there is no later segment left to refresh.
                if (videoView.videoFetcher != null && videoView.segmentIndex != videoView.videoList.urls.size() - 1) {
                    videoView.videoFetcher.requestVideoUpdate(videoView.videoUpdateListener);
                }
                break;
            default:
                break;
        }
    }
}
