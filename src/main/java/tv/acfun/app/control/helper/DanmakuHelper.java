package tv.acfun.app.control.helper;

import android.content.Context;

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
}
