/*
 * A lazily created singleton around one DbUtils. Each method passes its call on and catches any
 * RuntimeException, hands it to LogHelper.error with the tag "DBHelper", then returns null, an
 * empty list or nothing. Callers never see a database exception, and a null from findFirst can
 * mean either no row or a failure. The public DbUtils field is not assigned in this class; until
 * it is, each call throws NullPointerException inside its try and is logged like any other
 * failure.
 */
package tv.acfun.app.model.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.Downloadable;
import tv.acfun.app.module.download.DownloadableSegment;

/**
 * The app's database, opened in AppApplication.init. A failing call is logged: finds then give
 * null or an empty list, and saves and deletes do nothing.
 */
public class DBHelper {

    private static DBHelper instance;

    public DbUtils db;

    /**
     * synchronized, so two threads making the first call cannot create two instances.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    /**
     * Creates the tables that are missing.
     */
    public void init() {
        // One try covers the whole loop, so if one table fails, the types after it in the array
        // are not attempted.
        try {
            for (Class<?> type : new Class<?>[]{Video.class, Bangumi.class, History.class, Favourite.class,
                    Downloadable.class, BangumiTask.class, DownloadableSegment.class, Category.class}) {
                // Existing tables are left as they are, so a class that gained fields keeps its
                // old columns.
                db.createTableIfNotExist(type);
            }
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
        }
    }

    /**
     * Inserts the entity or replaces the row with its key.
     */
    public void save(Object entity) {
        try {
            db.saveOrUpdate(entity);
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
        }
    }

    public void saveAll(List<?> entities) {
        try {
            db.saveOrUpdateAll(entities);
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
        }
    }

    /**
     * Writes only the named columns of the entity's row.
     */
    public void update(Object entity, String... columns) {
        try {
            db.update(entity, columns);
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
        }
    }

    /**
     * The unchecked generic lets a caller assign the result to any type; a wrong type fails with
     * ClassCastException at the caller.
     */
    public <T> T findFirst(Selector selector) {
        try {
            return db.findFirst(selector);
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
            return null;
        }
    }

    public <T> List<T> findAll(Selector selector) {
        try {
            return db.findAll(selector);
        } catch (RuntimeException e) {
            // A failure gives a new empty list, which a caller cannot tell apart from no matches.
            LogHelper.error("DBHelper", e);
            return new ArrayList<T>();
        }
    }

    public void delete(Object entity) {
        try {
            db.delete(entity);
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
        }
    }

    /**
     * Removes every row of type's table that where matches; for example, WhereBuilder.b("bid",
     * "=", 12) removes that bangumi's rows.
     */
    public void deleteWhere(Class<?> type, WhereBuilder where) {
        try {
            db.delete(type, where);
        } catch (RuntimeException e) {
            LogHelper.error("DBHelper", e);
        }
    }

    /**
     * The schema has one version, so there is nothing to migrate.
     */
    public class ExtDbUpgradeListener implements DbUtils.DbUpgradeListener {
    }
}
