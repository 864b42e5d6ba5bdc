// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory.
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;

public class DanmakuLoaderFactory {
    public static final String TAG_ACFUN = "acfun";

    public static ILoader create(String tag) {
        // Only "acfun" gives a loader here; the library also loads "bilibili".
        return TAG_ACFUN.equalsIgnoreCase(tag) ? new JsonDanmakuLoader() : null;
    }
}
