// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku: data only.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** The mode: 1 scrolls, 4 stays at the bottom, 5 stays at the top. */
    public final int type;
    /** Milliseconds into the video. */
    public long time;
    public String text;
    public int textColor;
    public int textShadowColor;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
