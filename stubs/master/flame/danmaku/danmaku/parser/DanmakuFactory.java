// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.DanmakuFactory.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** viewportWidth only sets the scrolling speed of drawn danmaku; nothing is drawn here. */
    public static BaseDanmaku createDanmaku(int type, float viewportWidth) {
        return new BaseDanmaku(type);
    }
}
