/*
 * Decides what a player completion means, since the underlying player also completes when the view
 * itself stops, seeks, pauses, switches source or fails. It first marks the player idle under
 * playingLock and wakes a sequencePlay that is waiting to open the next URL. One pending-operation
 * flag is then consumed; only a natural end advances to the next segment or reports that the whole
 * list has finished.
 */
package tv.acfun.media.widget;

import com.baidu.cyberplayer.core.BVideoView;

import tv.acfun.media.LogHelper;

class VideoView$ExtOnCompletionListener implements BVideoView.OnCompletionListener {
    final VideoView videoView;

    VideoView$ExtOnCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion() {
        LogHelper.logObject("ExtVideoView", "onCompletion");
        // Status is set under the lock before notifyAll, so a waiter that rechecks the status
        // cannot miss this wake-up.
        synchronized (videoView.playingLock) {
            videoView.playerStatus = VideoView$PLAYER_STATUS.PLAYER_IDLE;
            LogHelper.logObject("ExtVideoView", "SYNC_PLAYING notifyAll");
            videoView.playingLock.notifyAll();
        }
        // The first set flag wins and is cleared; the completion it caused is swallowed and
        // nothing else happens.
        if (videoView.seeking) {
            LogHelper.logObject("ExtVideoView", "is seeking onCompletion");
            videoView.seeking = false;
        } else if (videoView.pausing) {
            LogHelper.logObject("ExtVideoView", "is pausing onCompletion");
            videoView.pausing = false;
        } else if (videoView.stopping) {
            LogHelper.logObject("ExtVideoView", "is stopping onCompletion");
            videoView.stopping = false;
        } else if (videoView.switchingSource) {
            LogHelper.logObject("ExtVideoView", "is switching source onCompletion");
            videoView.switchingSource = false;
        } else if (videoView.inError) {
            LogHelper.logObject("ExtVideoView", "is in error onCompletion");
            videoView.inError = false;
        } else if (videoView.segmentIndex == videoView.videoList.urls.size() - 1) {
            LogHelper.logObject("ExtVideoView", "video do finish");
            videoView.updateSegmentOffset(videoView.segmentIndex + 1);
            videoView.playerHandler.sendEmptyMessage(2);
        } else {
            LogHelper.logObject("ExtVideoView", "open next segment");
            // Marks the open as a segment advance, so onPrepared does not repeat the prepared
            // callback. Example: with durations [30000, 40000] and index 0, the offset becomes
            // 30000 and index 1 opens.
            videoView.openingNextSegment = true;
            videoView.segmentOffset += videoView.videoList.durations.get(videoView.segmentIndex);
            LogHelper.logObject("ExtVideoView", "openNextSegment");
            videoView.notifyBufferingStart();
            videoView.segmentIndex++;
            videoView.openSegmentVideos();
        }
    }
}
