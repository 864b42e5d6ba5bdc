// Stand-in for Tencent push's com.tencent.android.tpush.XGPushRegisterResult (no member is read).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
