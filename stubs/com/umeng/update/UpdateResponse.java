// Stand-in for Umeng's com.umeng.update.UpdateResponse (no member is read).
package com.umeng.update;

public class UpdateResponse {
}
