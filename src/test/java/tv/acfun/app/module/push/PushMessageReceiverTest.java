/*
 * Drives the push path end to end. A broadcast with the push action carries a JSON array of
 * specialIds; the receiver starts PushNotificationService, which flags the matching favourites as
 * new and posts notification 1793. Tapping that notification goes through SplashActivity to
 * MainActivity's Mine page. Favourites and watch history are seeded with MyFragmentTest helpers.
 * The fixed screen qualifier pins the layout that the grid checks run against.
 */
package tv.acfun.app.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.lidroid.xutils.db.sqlite.Selector;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.view.activity.MainActivity;
import tv.acfun.app.view.activity.SplashActivity;
import tv.acfun.app.view.fragment.MyFragmentTest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PushMessageReceiverTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push text message as the push service's broadcast does, then runs the service it starts. */
    private Notification push(String content) {
        // The broadcast reaches the registered receiver only when the main looper is idled on the
        // next line.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("content", content));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started services, so the service is built and its start command
        // run by hand with flags 0 and startId 1; if nothing was started, the method goes straight
        // to reading the notification.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            assertEquals(PushNotificationService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(PushNotificationService.class, service).create().startCommand(0, 1);
        }
        // Returns whatever is posted under id 1793, or null when nothing was posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1793);
    }

    /**
     * Unboxes the found row directly, so it works only for bids that were seeded as favourites.
     */
    private static boolean hasNew(int bid) {
        return DBHelper.getInstance().<Favourite>findFirst(Selector.from(Favourite.class).where("bid", "=", bid)).isHasNew();
    }

    @Test
    public void pushMarksTheFavouriteNewAndItsNotificationOpensTheMyTab() {
        // Bid 1 is watched and favourited, bid 2 only favourited; the push names bid 1 alone.
        MyFragmentTest.watched(1, "Sky Rangers", 101, "Episode 1", 1000);
        MyFragmentTest.favourite(1, false, 1000);
        MyFragmentTest.favourite(2, false, 2000);
        Notification notification = push("[{\"specialId\":1}]");
        assertTrue(hasNew(1));
        assertFalse(hasNew(2));
        // With a single match, the text uses the title seeded for bid 1.
        assertEquals("Sky Rangers has a new episode", shadowOf(notification).getContentText().toString());

        // getSavedIntent shows what tapping the notification would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Advancing the clock two seconds lets the splash's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third tab, Mine, in the order Recommend, Categories, Mine, More.
        assertEquals(2, main.mainPager.getCurrentItem());
        GridView grid = main.findViewById(R.id.favourite_grid);
        assertEquals("Sky Rangers", MyFragmentTest.text(grid, 0, R.id.title_text));
        // The new badge shows on the favourite that the push flagged.
        assertEquals(android.view.View.VISIBLE, grid.getChildAt(0).findViewById(R.id.new_image).getVisibility());
    }

    @Test
    public void pushNamingNoFavouritePostsNothingAndSeveralPostTheirCount() {
        MyFragmentTest.favourite(1, false, 1000);
        MyFragmentTest.favourite(2, false, 2000);
        // Bid 3 is not a favourite: no notification is posted, bid 1 stays unflagged and no
        // favourite row is created for 3.
        assertNull(push("[{\"specialId\":3}]"));
        assertFalse(hasNew(1));
        assertNull(DBHelper.getInstance().findFirst(Selector.from(Favourite.class).where("bid", "=", 3)));

        // Of ids 1, 2 and 3, only 1 and 2 are favourites, so the message counts 2.
        Notification notification = push("[{\"specialId\":1},{\"specialId\":2},{\"specialId\":3}]");
        assertEquals("2 of your favourites have new episodes", shadowOf(notification).getContentText().toString());
    }
}
