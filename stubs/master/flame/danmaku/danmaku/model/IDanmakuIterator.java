// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakuIterator.
package master.flame.danmaku.danmaku.model;

public interface IDanmakuIterator {
    boolean hasNext();

    BaseDanmaku next();
}
