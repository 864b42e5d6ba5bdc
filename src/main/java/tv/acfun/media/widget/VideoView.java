/*
 * Presents a list of separately played URLs as one continuous video on top of the underlying
 * player. setVideoList or seekTo maps a millisecond position to a segment index, an offset and a
 * start point in seconds. openSegmentVideos stops the current segment and queues a sequence-play
 * message on the Player thread, which waits until the completion or error listeners report idle
 * before opening the next URL. Player callbacks are wrapped so they can consume the view's own
 * stops and forward real events through playerHandler on the main looper. getCurrentPosition and
 * getDuration report totals across all segments.
 */
package tv.acfun.media.widget;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.baidu.cyberplayer.core.BVideoView;

import tv.acfun.media.LogHelper;
import tv.acfun.media.player.VideoList;

public class VideoView extends BVideoView {
    private static final String TAG = "ExtVideoView";

    /**
     * Codes for eventHandler. playerHandler uses the separate codes 1 to 5.
     */
    static final int SEQUENCE_PLAY_MESSAGE = 6;
    static final int UPDATE_VIDEO_MESSAGE = 7;
    public VideoFetcher videoFetcher;
    public VideoList savedVideoList;

    BVideoView.OnPreparedListener preparedListener;
    BVideoView.OnCompletionListener completionListener;
    BVideoView.OnErrorListener errorListener;
    BVideoView.OnInfoListener infoListener;
    BVideoView.OnPlayingBufferCacheListener bufferCacheListener;

    VideoList videoList;
    VideoFetcher$VideoUpdateListener videoUpdateListener;

    /**
     * A value of -1 means nothing is open, which forces the next openSegmentsFromTime to open a
     * segment rather than seek.
     */
    int segmentIndex = -1; // segments的序列
    private int totalDuration; // segments总时长

    public boolean switchingSource;

    private HandlerThread playerThread;
    Handler playerHandler;
    private Handler eventHandler;
    /**
     * Read on the Player thread and written from player callbacks; the wait in sequencePlay
     * depends on its PLAYER_IDLE value.
     */
    VideoView$PLAYER_STATUS playerStatus = VideoView$PLAYER_STATUS.PLAYER_IDLE;
    boolean seeking;
    boolean openingNextSegment;
    /**
     * Target in seconds within the current segment; any nonzero value means a seek is pending on
     * the next open.
     */
    double seekPosition;
    public int segmentOffset;// 已播放segments时长
    public long savedPosition;
    boolean pausing;
    boolean notifyPrepared = true;
    boolean stopping;
    boolean inError; // 播放出错
    public VideoView$CheckBufferingTask bufferingTask;
    boolean buffering; // 正在缓冲
    String currentUrl;
    /**
     * Monitor for the hand-off between player callbacks that set PLAYER_IDLE and the Player thread
     * waiting to open the next URL.
     */
    final Object playingLock = new Object();

    public VideoView(Context context) {
        super(context);
        initPlayer();
    }

    public VideoView(Context context, AttributeSet attrs, String styleName) {
        super(context, attrs, styleName);
        initPlayer();
    }

    public VideoView(Context context, String styleName) {
        super(context, styleName);
        initPlayer();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPlayer();
    }

    public VideoView(Context context, AttributeSet attrs,
                     int defStyle, String styleName) {
        super(context, attrs, defStyle, styleName);
        initPlayer();
    }

    private void initPlayer() {
        // Outer listeners are called on the main thread, while opening a URL, which may block,
        // runs on the Player thread.
        playerHandler = new VideoView$PlayerHandler(this, Looper.getMainLooper());
        playerThread = new HandlerThread("Player");
        playerThread.start();
        eventHandler = new VideoView$PlayEventHandler(this, playerThread.getLooper());

        setAKSK("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY");
        showCacheInfo(true);
        setRetainLastFrame(true);
        setCacheBufferSize(8 * 1024 * 1024);

        // Installed through super, because this class overrides the public setters to store outer
        // listeners instead.
        super.setOnCompletionListener(new VideoView$ExtOnCompletionListener(this));
        super.setOnPreparedListener(new VideoView$ExtOnPreparedListener(this));
        super.setOnErrorListener(new VideoView$ExtOnErrorListener(this));
        super.setOnInfoListener(new VideoView$ExtOnInfoListener(this));
        super.setOnSeekCompleteListener(new VideoView$ExtOnSeekCompleteListener(this));
        super.setOnPlayingBufferCacheListener(new VideoView$ExtOnPlayingBufferCacheListener(this));

        videoUpdateListener = new VideoView$ExtGetVideoCallback(this);
        bufferingTask = new VideoView$CheckBufferingTask(this, this);
        bufferingTask.start();
    }

    /**
     * Example: with durations [30000, 40000, 50000] and an index of 2, the offset is 70000 ms
     * played before that segment starts.
     */
    void updateSegmentOffset(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += videoList.durations.get(i);
        }
        segmentOffset = offset;
    }

    private void computeTotalDuration() {
        totalDuration = 0;
        for (long duration : videoList.durations) {
            totalDuration += duration;
        }
    }

    /**
     * Urls and durations must be non-empty and the same size. Urls are opened in turn and
     * durations are summed as segment lengths.
     */
    public final void setVideoList(VideoList videoList, long position) {
        if (videoList == null
                || (videoList.urls == null || videoList.urls.size() == 0)
                || (videoList.durations == null || videoList.durations.size() == 0)
                || videoList.urls.size() != videoList.durations.size()) {
            throw new IllegalArgumentException("empty video info");
        }
        this.videoList = videoList;
        computeTotalDuration();
        // A position at or past the end is pulled back 5000 ms, or to the end if the video is
        // shorter. Example: a total of 60000 and a position of 70000 give 55000, while a total of
        // 3000 gives 3000.
        long pos = position >= totalDuration ? totalDuration > 5000 ? totalDuration - 5000 : totalDuration : position;
        // Reset so the open below always loads a segment, even when the index is unchanged.
        segmentIndex = -1;
        openSegmentsFromTime(pos);
    }

    @Override
    public void stopPlayback() {
        // Stopping is flagged so the completion this causes is swallowed, and notifyPrepared is
        // re-armed for the next list.
        notifyPrepared = true;
        stopping = true;
        // Once the Player looper quits, pending sequencePlay messages are dropped; the next open
        // starts a new one.
        eventHandler.getLooper().quit();
        super.stopPlayback();
    }

    private void openSegmentsFromTime(long position) {
        LogHelper.log(TAG, "openSegmentVideosFromTime,send MEDIA_INFO_BUFFERING_START");
        if (videoList == null) {
            return;
        }
        long positionInSegment = 0;
        int index = 0;
        // A position equal to a segment's duration stays in that segment. Example: with durations
        // [30000, 40000], a position of 45000 goes past segment 0 and leaves 15000, giving index 1
        // and a start point of 15 s.
        for (int i = 0; i < videoList.durations.size(); i++) {
            if (position <= videoList.durations.get(i)) {
                positionInSegment = position / 1000;
                break;
            }
            index++;
            position -= videoList.durations.get(i);
        }
        updateSegmentOffset(index);
        // Within the same segment the player seeks directly, with no reopen and no buffering
        // notice.
        if (index != segmentIndex) {
            segmentIndex = index;
            seekPosition = positionInSegment;
            notifyBufferingStart();
            openSegmentVideos();
        } else {
            superSeekTo(positionInSegment);
        }
    }

    final void notifyBufferingStart() {
        buffering = true;
        postInfoMessage(MEDIA_INFO_BUFFERING_START, 0);
    }

    final void openSegmentVideos() {
        LogHelper.logObject(TAG, "openSegmentVideos");
        currentUrl = videoList.urls.get(segmentIndex);
        // Stopping a live player fires onCompletion, which sequencePlay waits for; the flags set
        // by the caller keep that completion from advancing segments.
        if (playerStatus != VideoView$PLAYER_STATUS.PLAYER_IDLE) {
            super.stopPlayback();
        }
        // Drops an unprocessed open, so only the latest URL is played.
        if (eventHandler.hasMessages(SEQUENCE_PLAY_MESSAGE)) {
            eventHandler.removeMessages(SEQUENCE_PLAY_MESSAGE);
        }
        // After stopPlayback has quit the Player looper, a new one is started for this open.
        if (!eventHandler.sendEmptyMessage(SEQUENCE_PLAY_MESSAGE)) {
            playerThread = new HandlerThread("Player");
            playerThread.start();
            eventHandler = new VideoView$PlayEventHandler(this, playerThread.getLooper());
            eventHandler.sendEmptyMessage(SEQUENCE_PLAY_MESSAGE);
        }
    }

    public final void pausePlayback() {
        // Saves the absolute position and the list for a later resume. The buffering task is
        // stopped and dropped here.
        savedPosition = getCurrentPosition();
        savedVideoList = videoList;
        pausing = true;
        notifyPrepared = false;
        if (bufferingTask != null) {
            bufferingTask.stop();
            bufferingTask = null;
        }
        super.stopPlayback();
    }

    @Override
    public int getDuration() {
        return totalDuration;
    }

    @Override
    public int getCurrentPosition() {
        if (seekPosition == 0) {
            return segmentOffset + super.getCurrentPosition() * 1000;
        } else {
            return (int) (segmentOffset + seekPosition * 1000);
        }
    }

    @Override
    public void seekTo(double time) {
        LogHelper.logObject(TAG, "seekTo:" + time);
        // Set before opening, so the completion from stopping the old segment is swallowed and
        // onPrepared sends no prepared callback.
        seeking = true;
        openSegmentsFromTime((long) time);
    }

    @Override
    public void setOnPreparedListener(BVideoView.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void setOnCompletionListener(BVideoView.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setOnErrorListener(BVideoView.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setOnInfoListener(BVideoView.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void setOnPlayingBufferCacheListener(BVideoView.OnPlayingBufferCacheListener bufferCacheListener) {
        this.bufferCacheListener = bufferCacheListener;
    }

    /**
     * Info codes travel as arg1 and arg2 of message 4, which playerHandler forwards to
     * infoListener on the main thread.
     */
    void postInfoMessage(int what, int extra) {
        LogHelper.log(TAG, "postOnInfo what:" + what + " extra:" + extra);
        Message msg = playerHandler.obtainMessage();
        msg.what = 4;
        msg.arg1 = what;
        msg.arg2 = extra;
        playerHandler.sendMessage(msg);
    }

    final void postUpdateVideoMessage() {
        // Schedules a list refresh 10 s before the current segment ends. Example: a 60000 ms
        // segment with 20000 ms played gives a delay of 30000. No refresh is posted once 10 s or
        // less remain.
        long delay = videoList.durations.get(segmentIndex) - 10000 - (getCurrentPosition() - segmentOffset);
        if (delay > 0) {
            LogHelper.logObject(TAG, "postUpdateVideoMessage delay:" + delay);
            // Keeps at most one pending refresh.
            eventHandler.removeMessages(UPDATE_VIDEO_MESSAGE);
            eventHandler.sendEmptyMessageDelayed(UPDATE_VIDEO_MESSAGE, delay);
        }
    }

    final void ensureDuration() {
        // If the segment durations sum to zero, the player's duration is multiplied by 1000 and
        // stored as the total and as the first segment's duration.
        if (totalDuration == 0) {
            totalDuration = super.getDuration() * 1000;
            videoList.durations.set(0, (long) totalDuration);
        }
    }

    /**
     * Reaches the player's own seek, bypassing the segment mapping in the override; the time is in
     * seconds within the current segment.
     */
    void superSeekTo(double time) {
        super.seekTo(time);
    }

}
