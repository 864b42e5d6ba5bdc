/*
 * Polls the view on a Timer thread every 2000 ms and compares successive playback positions to
 * detect when a stall has ended. When the view's buffering flag is set and the position has moved,
 * it clears the flag and posts a buffering-end info message through the view. start creates and
 * schedules the timer once, and stop cancels both task and timer. Each tick also lets the view
 * fill in a zero total duration.
 */
package tv.acfun.media.widget;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import tv.acfun.media.LogHelper;

public class VideoView$CheckBufferingTask extends TimerTask {

    final VideoView owner;
    /**
     * Held weakly, so the task does not keep the view reachable; once it is cleared, run stops the
     * timer itself.
     */
    private WeakReference<VideoView> videoViewRef;
    private Timer timer;
    private int currentPosition;
    private int lastPosition;

    public VideoView$CheckBufferingTask(VideoView owner, VideoView videoView) {
        this.owner = owner;
        this.videoViewRef = new WeakReference<VideoView>(videoView);
    }

    @Override
    public void run() {
        VideoView videoView = videoViewRef.get();
        if (videoView == null) {
            LogHelper.log("ExtVideoView", "VideoView has been released, stop timer task");
            stop();
            return;
        }
        currentPosition = videoView.getCurrentPosition();
        // The first sample, or any sample taken while not playing, only records a baseline, so a
        // paused position never counts as a stall or a resume.
        if (lastPosition == 0 || !videoView.isPlaying()) {
            lastPosition = currentPosition;
            return;
        }
        if (!videoView.buffering && currentPosition == lastPosition) {
            LogHelper.log("ExtVideoView", "onBufferingStart isPaying:" + owner.isPlaying());
        } else if (videoView.buffering && currentPosition != lastPosition) {
            LogHelper.log("ExtVideoView", "onBufferingEnd isPaying:" + owner.isPlaying());
            videoView.buffering = false;
            videoView.postInfoMessage(VideoView.MEDIA_INFO_BUFFERING_END, 0);
        }
        lastPosition = currentPosition;
        owner.ensureDuration();

    }

    public final void start() {
        if (timer == null) {
            LogHelper.log("ExtVideoView", "Buffering validate task start running");
            timer = new Timer();
            // Runs at once, then every 2000 ms, on the Timer's own thread rather than the main
            // thread.
            timer.schedule(this, 0, 2000);
        }
    }

    public final void stop() {
        if (timer != null) {
            LogHelper.log("ExtVideoView", "Buffering validate task stop running");
            // Cancelling both the task and the timer ends the Timer thread; clearing the field
            // lets start schedule again.
            this.cancel();
            timer.cancel();
            timer = null;
        }
    }
}
