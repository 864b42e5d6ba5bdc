package tv.acfun.app.control.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.android.AcFunDanmakuParser;

import tv.acfun.app.model.bean.DanmakuResponse;
import tv.acfun.app.model.bean.ServerMessage;

/**
 * Holds the first context it is given; context arguments on later getInstance calls are ignored.
 */
public class DanmakuHelper {

    private static DanmakuHelper instance;
    public Context context;

    private DanmakuHelper( Context context ) {
        this.context = context;
    }

    public static synchronized DanmakuHelper getInstance( Context context ) {
        if ( instance == null ) {
            instance = new DanmakuHelper( context );
        }

        return instance;
    }

    /**
     * The API's list is the format the downloads save, so the library's parser reads it as is.
     */
    public static BaseDanmakuParser parseApiDanmakus( DanmakuResponse.Danmakus danmakus ) {
        return new AcFunDanmakuParser().load( ( JSONArray ) JSON.toJSON( danmakus ) );
    }

    /**
     * A socket frame's payload is a list in the same format; its first danmaku, or null.
     */
    public static BaseDanmaku parseServerMessage( ServerMessage message ) {
        IDanmakus danmakus = new AcFunDanmakuParser().load( JSON.parseArray( message.payload ) ).getDanmakus();
        return danmakus.size() > 0 ? danmakus.iterator().next() : null;
    }
}
