// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.DanmakuTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    /** The danmaku clock in video milliseconds, kept by DanmakuSurfaceView. */
    public volatile long currMillisecond;
}
