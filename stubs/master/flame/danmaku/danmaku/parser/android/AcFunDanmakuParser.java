// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.android.AcFunDanmakuParser.
package master.flame.danmaku.danmaku.parser.android;

import com.alibaba.fastjson.JSONObject;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/**
 * The danmaku format (the API's danmaku body, the saved .danmakus file): a JSON array of objects
 * {"c": "<seconds>,<colour>,<mode>", "m": "<text>"}, e.g. [{"c":"12.5,16777215,1","m":"hello"}].
 * seconds is a decimal time into the video, colour a decimal 0xRRGGBB, mode 1 (scrolling),
 * 4 (bottom) or 5 (top). Further comma fields in "c" are ignored.
 */
public class AcFunDanmakuParser extends BaseDanmakuParser {
    @Override
    protected IDanmakus parse() {
        Danmakus danmakus = new Danmakus();
        for (int i = 0; dataSource != null && i < dataSource.size(); i++) {
            JSONObject item = dataSource.getJSONObject(i);
            String[] c = item.getString("c").split(",");
            // Unlike the library's parser, this one sets no text size or shadow colour, and it
            // keeps items of every mode instead of skipping unknown ones.
            BaseDanmaku danmaku = DanmakuFactory.createDanmaku(Integer.parseInt(c[2]), 0);
            danmaku.time = (long) (Double.parseDouble(c[0]) * 1000);
            danmaku.textColor = Integer.parseInt(c[1]) | 0xff000000;
            danmaku.text = item.getString("m");
            danmakus.addItem(danmaku);
        }
        return danmakus;
    }
}
