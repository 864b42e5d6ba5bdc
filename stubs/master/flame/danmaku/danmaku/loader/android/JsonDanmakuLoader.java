// Stand-in for the loader that DanmakuFlameMaster's DanmakuLoaderFactory makes for TAG_ACFUN.
package master.flame.danmaku.danmaku.loader.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.net.URL;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;

import org.apache.commons.io.IOUtils;

/** Reads the JSON array of AcFunDanmakuParser's format from a file:// or http:// uri. */
public class JsonDanmakuLoader implements ILoader {
    private JSONArray dataSource;

    @Override
    public void load(String uri) throws IllegalDataException {
        try {
            dataSource = JSON.parseArray(IOUtils.toString(new URL(uri), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    @Override
    public JSONArray getDataSource() {
        return dataSource;
    }
}
