/*
 * Filter that matches only the exit action. BaseActivity registers it, and its string must equal
 * ExitIntent's action.
 */
package tv.acfun.app.base.internal;

import android.content.IntentFilter;

/**
 * 退出广播过滤器
 */
public class ExitIntentFilter extends IntentFilter {

    /**
     * 退出广播名称
     */
    public static final String ACTION_EXIT_APPLICATION = "ACTION_EXIT_APPLICATION";

    /**
     * 获取针对性过滤器
     */
    public ExitIntentFilter() {
        super(ACTION_EXIT_APPLICATION);
    }
}
