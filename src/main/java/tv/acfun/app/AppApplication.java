/*
 * Sets up the app's shared helpers once, when the process starts. It opens the local database and
 * makes sure a table exists for each stored bean class. It queues a request for the domain
 * configuration, turns off Picasso's debug indicators and logging, and starts the download manager
 * last. This code runs from BaseApplication.onCreate through init, after the static instance is
 * set, so these helpers exist before any activity or service is created.
 */
package tv.acfun.app;

import android.os.Bundle;

import com.android.volley.toolbox.JsonObjectRequest;
import com.lidroid.xutils.DbUtils;
import com.squareup.picasso.Picasso;

import tv.acfun.app.base.BaseApplication;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.DownloadManager;
import tv.acfun.app.module.download.Downloadable;
import tv.acfun.app.module.download.DownloadableSegment;

public class AppApplication extends BaseApplication {

    /**
     * Declared final so subclasses cannot replace this setup; super.init runs first.
     */
    @Override
    protected final void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // 数据库模块
        DBHelper dbHelper = DBHelper.getInstance();
        // The upgrade listener is an inner class of DBHelper, so it belongs to the same singleton
        // whose db field is being set here.
        dbHelper.db = DbUtils.create(getApplicationContext(), "acfun_animation_db",
                dbHelper.new ExtDbUpgradeListener());
        // createTableIfNotExist leaves existing tables as they are, so repeating it on every
        // launch keeps stored rows. Any exception is printed and the rest of init still runs.
        try {
            dbHelper.db.debug = false;
            dbHelper.db.allowTransaction = true;
            dbHelper.db.createTableIfNotExist(Video.class);
            dbHelper.db.createTableIfNotExist(Bangumi.class);
            dbHelper.db.createTableIfNotExist(History.class);
            dbHelper.db.createTableIfNotExist(Favourite.class);
            dbHelper.db.createTableIfNotExist(Downloadable.class);
            dbHelper.db.createTableIfNotExist(BangumiTask.class);
            dbHelper.db.createTableIfNotExist(DownloadableSegment.class);
            dbHelper.db.createTableIfNotExist(Category.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 接口模块
        ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());
        // The response goes to DomainConfigListener on the same ApiHelper instance. The error
        // listener is null, so a failed fetch gets no handling here.
        apiHelper.requestQueue.add(new JsonObjectRequest("http://domain-config.example/domain.cfg",
                apiHelper.new DomainConfigListener(), null));

        // 图像模块
        ImageHelper imageHelper = ImageHelper.getInstance(getApplicationContext());
        Picasso.with(imageHelper.context).setIndicatorsEnabled(false);
        Picasso.with(imageHelper.context).setLoggingEnabled(false);

        // 下载模块
        DownloadManager.initInstance();
    }
}
