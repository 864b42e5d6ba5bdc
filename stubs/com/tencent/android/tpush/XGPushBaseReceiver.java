// Stand-in for Tencent push's com.tencent.android.tpush.XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A broadcast carrying a string extra "content" reaches onTextMessage with that content. */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // In this stub only onTextMessage is ever called, for any broadcast with a "content"
        // extra; in Tencent push the service's broadcasts drive every callback, such as
        // onRegisterResult after registerPush.
        String content = intent.getStringExtra("content");
        if (content != null) {
            onTextMessage(context, new XGPushTextMessage(content));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
