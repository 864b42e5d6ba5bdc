/*
 * Intent carrying the exit action. Its action string must stay equal to the one ExitIntentFilter
 * matches.
 */
package tv.acfun.app.base.internal;

import android.content.Intent;

/**
 * 退出广播，主要用于实现单任务多Activity程序的退出
 */
public class ExitIntent extends Intent {

    /**
     * 退出广播名称
     */
    public static final String ACTION_EXIT_APPLICATION = "ACTION_EXIT_APPLICATION";

    /**
     * 获取指定动作的Intent
     */
    public ExitIntent() {
        super(ACTION_EXIT_APPLICATION);
    }
}
