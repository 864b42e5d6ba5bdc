package tv.acfun.media.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import tv.acfun.media.LogHelper;

/**
 * Delivers the view's events to outer listeners on the main looper, keyed by message code. Message
 * 1 is prepared, 2 completion, 3 error with both codes, 4 info with both codes, and 5 buffer
 * percentage. Each listener comes from the overridden setters on the view and may be null, which
 * drops the event.
 */
class VideoView$PlayerHandler extends Handler {
    final VideoView videoView;

    public VideoView$PlayerHandler(VideoView videoView, Looper looper) {
        super(looper);
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                LogHelper.logObject("ExtVideoView", "notifyOnPrepared");
                // The duration is fixed before the listener runs, so a getDuration call inside
                // onPrepared sees the real total.
                videoView.ensureDuration();
                if (videoView.notifyPrepared && videoView.preparedListener != null) {
                    // The prepared callback is one-shot: it is cleared here, set again by
                    // stopPlayback and cleared by pausePlayback, so segment changes and reopens
                    // after a pause do not repeat it.
                    videoView.notifyPrepared = false;
                    videoView.preparedListener.onPrepared();
                }
                break;
            case 2:
                LogHelper.logObject("ExtVideoView", "notifyOnCompletion");
                if (videoView.completionListener != null)
                    videoView.completionListener.onCompletion();
                break;
            case 3:
                LogHelper.logObject("ExtVideoView", "notifyOnError");
                if (videoView.errorListener != null)
                    videoView.errorListener.onError(message.arg1, message.arg2);
                break;
            case 4:
                LogHelper.log("ExtVideoView", "notifyOnInfo what:" + message.arg1 + " extra:" + message.arg2);
                if (videoView.infoListener != null)
                    videoView.infoListener.onInfo(message.arg1, message.arg2);
                break;
            case 5:
                if (videoView.bufferCacheListener != null)
                    videoView.bufferCacheListener.onPlayingBufferCache(message.arg1);
                break;
            default:
                break;
        }
    }
}
