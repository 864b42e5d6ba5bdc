// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.BaseDanmakuParser.
package master.flame.danmaku.danmaku.parser;

import com.alibaba.fastjson.JSONArray;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** Parses its data source once, on the first getDanmakus. */
public abstract class BaseDanmakuParser {
    protected JSONArray dataSource;
    private DanmakuTimer timer;
    private IDanmakus danmakus;

    public BaseDanmakuParser load(JSONArray source) {
        dataSource = source;
        return this;
    }

    /** Set by the view the parser is prepared on; null before. */
    public DanmakuTimer getTimer() {
        return timer;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }

    public synchronized IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    protected abstract IDanmakus parse();
}
