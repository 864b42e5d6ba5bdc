// Stand-in for the Baidu player view com.baidu.cyberplayer.core.BVideoView (no decoder here).
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a clock instead of a stream: start reports prepared on the main looper and then counts
 * seconds from the seek point; seeks report seek complete; every stopPlayback reports completion,
 * on the caller's thread.
 */
public class BVideoView extends View {
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = this::onPrepared;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekCompleteListener;
    private String path;
    private boolean open;
    private boolean playing;
    private double position; // seconds at the uptime `since`
    private long since;

    public BVideoView(Context context) {
        super(context);
    }

    public BVideoView(Context context, String styleName) {
        super(context);
    }

    public BVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BVideoView(Context context, AttributeSet attrs, String styleName) {
        super(context, attrs);
    }

    public BVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BVideoView(Context context, AttributeSet attrs, int defStyle, String styleName) {
        super(context, attrs, defStyle);
    }

    /**
     * The keys are ignored in this stub, while the Baidu player needs them set before it will play
     * a stream.
     */
    public void setAKSK(String accessKey, String secretKey) {
    }

    public void showCacheInfo(boolean show) {
    }

    public void setRetainLastFrame(boolean retain) {
    }

    public void setCacheBufferSize(int bytes) {
    }

    /**
     * The mode is ignored in this stub, while the Baidu player uses it to choose hardware or
     * software decoding.
     */
    public void setDecodeMode(int mode) {
    }

    /**
     * The agent is ignored in this stub because no stream is fetched, while the Baidu player sends
     * it with its requests for the stream.
     */
    public void setUserAgent(String userAgent) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    /** No error is ever raised here. */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    /** No info is ever raised here. */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    /** Nothing is buffered here. */
    public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener listener) {
    }

    /** No stream is read, so the length is unknown (0) and playback has no end of its own. */
    public int getDuration() {
        return 0;
    }

    public synchronized void setVideoPath(String path) {
        this.path = path;
        position = 0;
    }

    public synchronized void start() {
        if (path != null) {
            handler.post(prepared);
        }
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized int getCurrentPosition() {
        return (int) now();
    }

    public void seekTo(double seconds) {
        synchronized (this) {
            position = seconds;
            since = SystemClock.uptimeMillis();
        }
        handler.post(() -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        });
    }

    public synchronized void pause() {
        position = now();
        playing = false;
    }

    public synchronized void resume() {
        if (open && !playing) {
            playing = true;
            since = SystemClock.uptimeMillis();
        }
    }

    public void stopPlayback() {
        synchronized (this) {
            handler.removeCallbacks(prepared);
            path = null;
            open = playing = false;
            position = 0;
        }
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    private double now() {
        return playing ? position + (SystemClock.uptimeMillis() - since) / 1000.0 : position;
    }

    private void onPrepared() {
        synchronized (this) {
            open = playing = true;
            since = SystemClock.uptimeMillis();
        }
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }
}
