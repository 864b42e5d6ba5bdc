// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuSurfaceView (draws nothing).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps the danmakus of the prepared parser, plus those added, and a clock in video milliseconds
 * (the parser's timer) that runs from start or resume until pause; show and hide set visibility.
 */
public class DanmakuSurfaceView extends View {
    /**
     * The clock moves in 100 ms steps here; the library's draw loop advances it every frame.
     */
    private static final long TICK = 100;
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timer.currMillisecond = now();
            handler.postDelayed(this, TICK);
        }
    };
    private volatile IDanmakus danmakus = new Danmakus();
    private boolean prepared;
    private boolean playing;
    private long startMillis;
    private long startUptime;

    public DanmakuSurfaceView(Context context) {
        super(context);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(BaseDanmakuParser parser) {
        parser.setTimer(timer);
        // This parses at once on the caller's thread, so isPrepared is true on return; the library
        // prepares on its draw thread and reports through a callback.
        danmakus = parser.getDanmakus();
        prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Only drawing uses a cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.addItem(danmaku);
    }

    public void start(long position) {
        pause();
        seekTo(position);
        resume();
    }

    public void seekTo(long millis) {
        timer.currMillisecond = startMillis = millis;
        startUptime = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (playing) {
            handler.removeCallbacks(tick);
            timer.currMillisecond = now();
            playing = false;
        }
    }

    public void resume() {
        if (!playing) {
            seekTo(timer.currMillisecond);
            playing = true;
            handler.postDelayed(tick, TICK);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    private long now() {
        return startMillis + SystemClock.uptimeMillis() - startUptime;
    }

    public void release() {
        pause();
        prepared = false;
    }
}
