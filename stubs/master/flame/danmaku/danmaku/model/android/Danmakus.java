// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.Danmakus.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakuIterator;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** Kept in time order; equal times keep the order they were added in. */
public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized void addItem(BaseDanmaku item) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).time > item.time) {
            i--;
        }
        items.add(i, item);
    }

    @Override
    public synchronized IDanmakus sub(long from, long to) {
        Danmakus result = new Danmakus();
        for (BaseDanmaku item : items) {
            if (item.time >= from && item.time < to) {
                result.items.add(item);
            }
        }
        return result;
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized IDanmakuIterator iterator() {
        final Iterator<BaseDanmaku> it = new ArrayList<>(items).iterator();
        return new IDanmakuIterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public BaseDanmaku next() {
                return it.next();
            }
        };
    }
}
