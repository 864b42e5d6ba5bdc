package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.External;
import tv.acfun.app.model.bean.Video;

@RunWith(RobolectricTestRunner.class)
public class IntentActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Resolves the link through the manifest and asserts that IntentActivity is the first match.
     * It then builds that activity from the same intent.
     */
    static IntentActivity follow(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(IntentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name);
        // Setting the class makes the intent explicit, so Robolectric builds exactly this
        // activity.
        intent.setClass(RuntimeEnvironment.getApplication(), IntentActivity.class);
        return Robolectric.buildActivity(IntentActivity.class, intent).setup().get();
    }

    @Test
    public void linkOpensTheSplashWhichOpensTheDetailPlayingTheVid() {
        IntentActivity activity = follow("animation://play/specialid/1/contentid/7/vid/102");
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The specialid value arrives as bid and the vid value as vid in the External extra.
        External external = (External) splash.getSerializableExtra("external");
        assertEquals(1, external.getBid());
        assertEquals(102, external.getVid());
        assertTrue(activity.isFinishing());

        // the splash hands its extras on to the detail
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Advancing the main looper two seconds lets the splash reach the point where it starts
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(BangumiDetailActivity.class.getName(), next.getComponent().getClassName());
        BangumiDetailActivity detail = BangumiDetailActivityTest.open(next.getExtras());
        // The detail starts the player only after its data arrives, so the test waits until some
        // activity has been started before reading it.
        ServerRule.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The vid from the link, 102, must reach the player's Video extra unchanged through all
        // three screens.
        assertEquals(102, ((Video) player.getSerializableExtra("video")).getVid());
    }

    @Test
    public void linkWithoutSpecialidShowsTheErrorAndOpensNothing() {
        IntentActivity activity = follow("animation://play/contentid/7/vid/102");
        // Idling runs the posted work, so the toast is shown before it is read.
        shadowOf(activity.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("This link cannot be opened", ShadowToast.getTextOfLatestToast());
        // The activity finishes whether or not the link could be handled.
        assertTrue(activity.isFinishing());
    }
}
