// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakus.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    void addItem(BaseDanmaku item);

    /** The danmakus timed from `from` (inclusive) to `to` (exclusive), in time order. */
    IDanmakus sub(long from, long to);

    int size();

    IDanmakuIterator iterator();
}
