// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig.
package master.flame.danmaku.danmaku.model.android;

/** Drawing settings: nothing is drawn here, so each is accepted and not kept. */
public class DanmakuGlobalConfig {
    public static final DanmakuGlobalConfig DEFAULT = new DanmakuGlobalConfig();

    public DanmakuGlobalConfig setScaleTextSize(float scale) {
        return this;
    }

    public DanmakuGlobalConfig setFTDanmakuVisibility(boolean visible) {
        return this;
    }

    public DanmakuGlobalConfig setFBDanmakuVisibility(boolean visible) {
        return this;
    }

    public DanmakuGlobalConfig setMaximumVisibleSizeInScreen(int maximum) {
        return this;
    }

    public DanmakuGlobalConfig setDanmakuStyle(int style, float... values) {
        return this;
    }
}
