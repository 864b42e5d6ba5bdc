/*
 * Opens the main screen's My tab on a fixed 480 by 800 dp screen and checks its two lists,
 * favourites and watch history, each read from rows saved straight into DBHelper. favourite and
 * watched store the rows a user would create, and openMyTab taps the tab. text, shown and
 * emptyShown read a grid cell or the empty view beside a grid, and switchTo taps an overlay and
 * lets a second of looper time pass. The overlays swap one grid for the other, and the clear
 * dialog must survive a recreate.
 */
package tv.acfun.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.db.sqlite.Selector;

import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.view.activity.BangumiDetailActivity;
import tv.acfun.app.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MyFragmentTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /** The main screen opened with the intent, then its My tab tapped as a user does. */
    static ActivityController<MainActivity> openMyTab(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        GridView tabs = controller.get().tabGrid;
        // Clicks the tab grid's third cell, passed as view, position and id, as a user's tap
        // would.
        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * hasNew is the mark that puts a favourite first; clickTime orders the favourites that share
     * the same mark.
     */
    public static void favourite(int bid, boolean hasNew, long clickTime) {
        Favourite favourite = new Favourite();
        favourite.setBid(bid);
        favourite.setHasNew(hasNew);
        favourite.setClickTime(new Date(clickTime));
        DBHelper.getInstance().save(favourite);
    }

    public static String text(GridView grid, int row, int id) {
        return ((TextView) grid.getChildAt(row).findViewById(id)).getText().toString();
    }

    static boolean shown(GridView grid, int row, int id) {
        return grid.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean emptyShown(View content) {
        // The empty view is the second child of the grid's parent.
        View empty = ((android.view.ViewGroup) content.getParent()).getChildAt(1);
        return empty.getVisibility() == View.VISIBLE && content.getVisibility() == View.GONE;
    }

    static void switchTo(MainActivity main, int overlay) {
        main.findViewById(overlay).performClick();
        // Runs the main looper for one second of clock time so that work delayed by the switch has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void favouritesListMarkedFirstThenLatestClickedWithTheServersLatestEpisodeAndATapClearsTheMark() {
        // Gives the server's first bangumi a latest episode title, which shows as Updated to
        // Episode 4 on its favourite row.
        rule.server.data.getJSONArray("bangumis").getJSONObject(0).put("lastTitle", "Episode 4");
        favourite(3, false, 1000);
        favourite(1, true, 2000);
        // Bid 1 is marked and bids 2 and 3 are not, with 2 clicked later (3000) than 3 (1000). The
        // order is therefore 1, 2, 3: Sky Rangers, Kitchen Club, Court Side.
        favourite(2, false, 3000);
        ActivityController<MainActivity> controller = openMyTab(null);
        GridView grid = controller.get().findViewById(R.id.favourite_grid);
        // Titles fill in after the server replies, so the wait needs both three rows and a
        // non-empty first title.
        ServerRule.await(() -> grid.getChildCount() == 3 && text(grid, 0, R.id.title_text).length() > 0);
        assertEquals("Sky Rangers", text(grid, 0, R.id.title_text));
        assertEquals("Updated to Episode 4", text(grid, 0, R.id.update_text));
        assertTrue(shown(grid, 0, R.id.new_image));
        assertEquals("Kitchen Club", text(grid, 1, R.id.title_text));
        assertFalse(shown(grid, 1, R.id.new_image));
        assertEquals("Court Side", text(grid, 2, R.id.title_text));
        assertTrue(shown(grid, 2, R.id.finish_image));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BangumiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((Bangumi) detail.getSerializableExtra("bangumi")).getBid());
        // The pause and resume stand for coming back from the detail screen; the tap must have
        // cleared the mark both on screen and in the database.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sky Rangers", text(grid, 0, R.id.title_text));
        assertFalse(shown(grid, 0, R.id.new_image));
        assertFalse(DBHelper.getInstance().<Favourite>findFirst(Selector.from(Favourite.class).where("bid", "=", 1)).isHasNew());
    }

    /**
     * Saves the bangumi, its episode video and a history row pointing at both; the history list
     * shows the bangumi title and the episode title from them.
     */
    public static void watched(int bid, String title, int vid, String episode, long time) {
        Bangumi bangumi = new Bangumi();
        bangumi.setBid(bid);
        bangumi.setTitle(title);
        Video video = new Video();
        video.setVid(vid);
        video.setBid(bid);
        video.setTitle(episode);
        History history = new History();
        history.setBid(bid);
        history.setVid(vid);
        history.setLastTime(new Date(time));
        DBHelper.getInstance().save(bangumi);
        DBHelper.getInstance().save(video);
        DBHelper.getInstance().save(history);
    }

    @Test
    public void historyListsNewestFirstAndClearEmptiesItAfterTheDialog() {
        watched(1, "Sky Rangers", 102, "Episode 2", 1000);
        // Kitchen Club was watched later (2000 against 1000), so it comes first.
        watched(2, "Kitchen Club", 201, "Episode 1", 2000);
        MainActivity main = openMyTab(null).get();
        switchTo(main, R.id.history_overlay);
        GridView grid = main.findViewById(R.id.history_grid);
        assertEquals("Kitchen Club", text(grid, 0, R.id.title_text));
        assertEquals("Watched up to Episode 1", text(grid, 0, R.id.record_text));
        assertEquals("Sky Rangers", text(grid, 1, R.id.title_text));
        assertEquals("Watched up to Episode 2", text(grid, 1, R.id.record_text));

        main.findViewById(R.id.clear_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The clear tap only opens a confirm dialog, and nothing is deleted until its positive
        // button is pressed.
        assertEquals(main.getString(R.string.fragment_history_clear_confirm), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DBHelper.getInstance().findAll(Selector.from(History.class)).isEmpty());
        assertTrue(emptyShown(grid));
    }

    @Test
    public void theClearDialogOpenWhenTheScreenTurnsComesBackAndStillClears() {
        watched(1, "Sky Rangers", 102, "Episode 2", 1000);
        ActivityController<MainActivity> controller = openMyTab(null);
        switchTo(controller.get(), R.id.history_overlay);
        controller.get().findViewById(R.id.clear_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity with the dialog open, and the latest dialog is the one
        // shown again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DBHelper.getInstance().findAll(Selector.from(History.class)).isEmpty());
    }

    @Test
    public void overlaysSwitchBetweenTheEmptyFavouritesAndHistory() {
        MainActivity main = openMyTab(null).get();
        assertTrue(emptyShown(main.findViewById(R.id.favourite_grid)));

        switchTo(main, R.id.history_overlay);
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_linear).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.favourite_text).getVisibility());
        // Switching to history takes the favourite grid out of the view tree, so the lookup finds
        // nothing.
        assertEquals(null, main.findViewById(R.id.favourite_grid));
        assertTrue(emptyShown(main.findViewById(R.id.history_grid)));

        switchTo(main, R.id.favourite_overlay);
        assertEquals(View.VISIBLE, main.findViewById(R.id.favourite_text).getVisibility());
        // The history overlay stays visible on the favourites side.
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_overlay).getVisibility());
        assertEquals(null, main.findViewById(R.id.history_grid));
        assertTrue(emptyShown(main.findViewById(R.id.favourite_grid)));
    }
}
