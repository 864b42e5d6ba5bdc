/*
 * Static shortcuts for starting activities with a slide transition and for starting services. Each
 * startSlideActivity builds or takes an intent, starts it for a result with a fixed request code
 * and then overrides the pending transition, which has to follow the start call to apply to it.
 * isIntentResolvable lets callers check beforehand that some activity handles an intent.
 */
package tv.acfun.app.control.helper;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

import tv.acfun.animation.R;

public class IntentHelper {

    /**
     * Request code used by every slide start, so results come back to onActivityResult under this
     * value.
     */
    private static final int SLIDE_RESULT = 1;

    /**
     * 判断Intent是否可执行
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach.
        List<?> list = context.getPackageManager().queryIntentActivities( intent, PackageManager.MATCH_DEFAULT_ONLY );

        return list.size() > 0;
    }

    /**
     * 跳转同时收缩页面
     */
    public static void startSlideActivity(Activity srcActivity, Intent intent) {
        srcActivity.startActivityForResult(intent, SLIDE_RESULT);
        srcActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * 跳转同时收缩页面
     */
    public static void startSlideActivity(Activity srcActivity, Class<? extends Activity> toClass) {
        Intent intent = new Intent(srcActivity, toClass);
        srcActivity.startActivityForResult(intent, SLIDE_RESULT);
        srcActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * 跳转同时收缩页面
     */
    public static void startSlideActivity(Activity srcActivity, Class<? extends Activity> toClass, Bundle data) {
        Intent intent = new Intent(srcActivity, toClass);
        intent.putExtras(data);
        srcActivity.startActivityForResult(intent, SLIDE_RESULT);
        srcActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * 启动服务
     */
    public static void startService(Context context, Class<? extends Service> toClass) {
        Intent intent = new Intent(context, toClass);
        context.startService(intent);
    }

    /**
     * 启动服务并传递数据
     */
    public static void startService(Context context, Class<? extends Service> toClass, Bundle data) {
        Intent intent = new Intent(context, toClass);
        intent.putExtras(data);
        context.startService(intent);
    }
}
