/*
 * Checks that PrepareActivity rebuilds a missing table and then moves on to the splash. The test
 * first drops historydb through the shared DBHelper connection. The table can then only exist
 * afterwards if the activity's setup created it again.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.acfun.app.ServerRule;
import tv.acfun.app.model.db.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class PrepareActivityTest {

    @Test
    public void databaseSetupRunsThenSplashOpens() {
        DBHelper.getInstance().db.database.execSQL("DROP TABLE historydb");
        // The activity's setup does not finish at once, so the test waits until the activity
        // finishes before checking what it started.
        Activity activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        ServerRule.await(activity::isFinishing);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // sqlite_master lists the schema, and a row named historydb means the table exists again.
        Cursor cursor = DBHelper.getInstance().db.database.rawQuery(
                "SELECT name FROM sqlite_master WHERE name = 'historydb'", null);
        assertTrue(cursor.moveToFirst());
        // Closing the cursor releases it on the shared connection.
        cursor.close();
    }
}
