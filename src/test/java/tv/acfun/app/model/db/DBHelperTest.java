/*
 * Exercises DBHelper on the app's database. The tests cover the tables created at start and rows
 * kept over a restart, favourites, histories and watch progress read back in order, a generated
 * key written back on save, and reads and deletes against a dropped table. Every test begins with
 * start(), and results are read through xUtils Selectors.
 */
package tv.acfun.app.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.WatchProgress;
import tv.acfun.app.module.download.DownloadableSegment;

/**
 * The host starts the application before each test; start() runs its onCreate once more, as a
 * second launch of the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * DBHelper.getInstance is read only after onCreate has run, so it returns the helper that
     * onCreate left in place.
     */
    private static DBHelper start() {
        RuntimeEnvironment.getApplication().onCreate();
        return DBHelper.getInstance();
    }

    /**
     * Builds a History for bangumi bid and video vid, with lastTime at the given epoch millis; the
     * tests order rows by that time.
     */
    private static History history(int bid, int vid, long time) {
        History history = new History();
        history.setBid(bid);
        history.setVid(vid);
        history.setLastTime(new Date(time));
        return history;
    }

    @Test
    public void startCreatesTheTablesAndASecondStartKeepsTheRows() {
        DBHelper helper = start();
        List<String> tables = new ArrayList<String>();
        // Queries sqlite_master directly rather than through the helper, so the check sees the
        // real table names.
        Cursor cursor = helper.db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        // Each assert uses the table name as its message, so a failure names the missing table.
        for (String table : new String[]{"videodb", "bangumidb", "historydb", "favouritedb", "downloadabledb",
                "bangumi_task_db", "downloadable_segment_db", "categorydb"}) {
            assertTrue(table, tables.contains(table));
        }
        Favourite favourite = new Favourite();
        favourite.setBid(7);
        helper.save(favourite);

        // The second start must keep the favourite saved before it, so exactly one row comes back.
        helper = start();
        assertEquals(1, helper.findAll(Selector.from(Favourite.class)).size());
    }

    @Test
    public void favouriteHistoryAndProgressComeBackAsSavedInTheAskedOrder() {
        DBHelper helper = start();
        Bangumi bangumi = new Bangumi();
        bangumi.setBid(1);
        bangumi.setTitle("first");
        helper.save(bangumi);
        // Three histories for bids 1, 2 and 3, with lastTime 1000, 2000 and 3000.
        helper.saveAll(java.util.Arrays.asList(history(1, 10, 1000), history(2, 20, 2000), history(3, 30, 3000)));
        // one row per bangumi: opening another video replaces it
        helper.save(history(1, 11, 5000));

        // Passing true sorts by lasttime descending. The bid 1 row was replaced by vid 11 at 5000,
        // so the order is vid 11 (5000), vid 30 (3000), vid 20 (2000), and there are still three
        // rows.
        List<History> histories = helper.findAll(Selector.from(History.class).orderBy("lasttime", true).limit(256));
        assertEquals(3, histories.size());
        assertEquals(11, histories.get(0).getVid());
        assertEquals(30, histories.get(1).getVid());
        assertEquals(20, histories.get(2).getVid());
        // The history for bid 1 comes back linked to the Bangumi saved with bid 1, whose title is
        // first.
        assertEquals("first", histories.get(0).getBangumi().getTitle());

        Favourite favourite = new Favourite();
        favourite.setBid(1);
        favourite.setHasNew(true);
        favourite.setClickTime(new Date(42));
        helper.save(favourite);
        // The boolean hasnew and the clickTime of 42 ms both round-trip; getHistory reaches the
        // replacing history for bid 1, vid 11.
        Favourite found = helper.findFirst(Selector.from(Favourite.class).where("hasnew", "=", true));
        assertEquals(42, found.getClickTime().getTime());
        assertEquals(11, found.getHistory().getVid());

        WatchProgress progress = new WatchProgress();
        // The row is keyed by the vid column; after save, a lookup on vid 5 returns position
        // 83500, and after delete it returns null.
        progress.videoId = 5;
        progress.position = 83500;
        helper.save(progress);
        WatchProgress stored = helper.findFirst(Selector.from(WatchProgress.class).where("vid", "=", 5));
        assertEquals(83500, stored.position);
        helper.delete(stored);
        assertNull(helper.findFirst(Selector.from(WatchProgress.class).where("vid", "=", 5)));
    }

    @Test
    public void generatedKeyIsWrittenBackSoTheNextSaveUpdatesTheRow() {
        DBHelper helper = start();
        // The first save writes the generated key back into the object, so the second save after
        // changing path updates that row; one row with the new path remains.
        DownloadableSegment segment = new DownloadableSegment();
        helper.save(segment);
        segment.path = "/d/5-0.mp4";
        helper.save(segment);
        List<DownloadableSegment> segments = helper.findAll(Selector.from(DownloadableSegment.class));
        assertEquals(1, segments.size());
        assertEquals("/d/5-0.mp4", segments.get(0).path);
    }

    @Test
    public void aDroppedTableReadsAsEmptyAndDeletesQuietly() {
        DBHelper helper = start();
        // After the table is dropped behind the helper's back, findAll must return an empty list
        // and deleteWhere must return without throwing.
        helper.db.dropTable(Favourite.class);
        assertEquals(0, helper.findAll(Selector.from(Favourite.class)).size());
        helper.deleteWhere(Favourite.class, WhereBuilder.b("bid", "=", 1));
    }
}
