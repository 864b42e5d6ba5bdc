// Stand-in for Tencent push's com.tencent.android.tpush.XGPushShowedResult (no member is read).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
