// Stand-in for Tencent push's com.tencent.android.tpush.XGPushManager: there is no push service here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    /**
     * Does nothing here, so no onRegisterResult follows; Tencent's registers the device with its
     * push service.
     */
    public static void registerPush(Context context) {
    }
}
