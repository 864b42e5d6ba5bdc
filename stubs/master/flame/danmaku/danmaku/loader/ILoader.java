// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.loader.ILoader (2014 API).
package master.flame.danmaku.danmaku.loader;

import com.alibaba.fastjson.JSONArray;

public interface ILoader {
    void load(String uri) throws IllegalDataException;

    JSONArray getDataSource();
}
