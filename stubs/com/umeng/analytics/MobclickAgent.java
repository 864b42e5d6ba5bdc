// Stand-in for Umeng's com.umeng.analytics.MobclickAgent: there is no analytics service here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Both are empty here; Umeng's onResume and onPause time the session for its statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
