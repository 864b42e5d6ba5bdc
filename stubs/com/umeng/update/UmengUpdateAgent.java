// Stand-in for Umeng's com.umeng.update.UmengUpdateAgent: there is no update server here.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Each check answers status 1 (no update) to the listener set, later on the main thread. */
public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    /**
     * Same as forceUpdate here, so setUpdateOnlyWifi has no effect; Umeng's update checks only on
     * Wi-Fi unless told otherwise.
     */
    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener updateListener = listener;
        if (updateListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> updateListener.onUpdateReturned(1, null));
        }
    }

    /** Never reached: no check finds an update. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
