/*
 * Follows a web page recommend from the main screen into RecommendWebActivity. It checks the
 * loaded url, the title, the hint toast, and that the overlay button opens the same url in a
 * browser. No browser is registered in the test environment, so the test first adds one with an
 * http VIEW filter before tapping the overlay.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.AdapterView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RecommendWebActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void pageLoadsAndTheOverlayOpensItInTheBrowserAfterItsShake() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> recommends = main.findViewById(R.id.recommend_grid);
        // Waits for the server-backed grid to hold six items before tapping one.
        ServerRule.await(() -> recommends.getAdapter() != null && recommends.getAdapter().getCount() == 6);
        // the web page recommend is the grid's fifth, after the pinned header
        recommends.performItemClick(null, 5, 5);
        // Takes the intent that the tap started, for the given activity class.
        Intent intent = BangumiDetailActivityTest.next(main, RecommendWebActivity.class);
        RecommendWebActivity activity = Robolectric.buildActivity(RecommendWebActivity.class, intent).setup().get();
        // The WebView shadow records the last url it was asked to load, which must be the
        // recommend's own url.
        assertEquals("http://www.example/spring", shadowOf(activity.recommendWeb).getLastLoadedUrl());
        assertEquals("Spring season", activity.getActionBar().getTitle());
        assertEquals("Tap the button to open in the browser", ShadowToast.getTextOfLatestToast());

        // Registers a browser component that accepts http VIEW intents in the default category, so
        // the intent the overlay fires can resolve.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        activity.findViewById(R.id.external_overlay).performClick();
        // One second of looper time lets the overlay's shake run before the browser intent is
        // started.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example/spring", view.getDataString());
    }
}
