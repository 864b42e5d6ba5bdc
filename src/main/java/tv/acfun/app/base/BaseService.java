/*
 * Base service that calls the overridable init hook right after the platform's onCreate.
 */
package tv.acfun.app.base;

import android.app.Service;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void init() {
    }
}
