/*
 * Keeps a static reference to the running Application and gives subclasses an init hook. onCreate
 * sets the reference before calling init, so code run from init can already use getInstance. init
 * is always passed null.
 */
package tv.acfun.app.base;

import android.app.Application;
import android.os.Bundle;

public abstract class BaseApplication extends Application {

    /**
     * 静态引用
     */
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init(null);
    }

    /**
     * 初始化
     *
     * @param savedInstanceState 缓存数据
     */
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * 获取实例
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }
}
