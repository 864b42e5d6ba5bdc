/*
 * Launches the app as the launcher does. SplashActivity finishes after two seconds of looper time
 * and starts MainActivity, which loads recommends from ApiServer. The test waits until the
 * recommend grid shows more than four texts, prints the tab and recommend texts, and checks the
 * four tab labels and the first three recommends.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;

/**
 * The README's start command: the launcher opens the splash, which hands over to the main screen
 * fed by the server stand-in; it prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void launcherOpensTheMainScreenWithRecommends() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling two seconds of clock runs the splash's delayed step, which finishes it and
        // records the MainActivity intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = BangumiDetailActivityTest.next(splash, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View recommendGrid = main.findViewById(R.id.recommend_grid);
        // Waits until the grid shows more than four texts, so the server's reply is bound before
        // anything is read.
        ServerRule.await(() -> MainActivityTest.shownTexts(recommendGrid).size() > 4);

        List<String> tabs = MainActivityTest.shownTexts(main.tabGrid);
        List<String> recommends = MainActivityTest.shownTexts(recommendGrid);
        System.out.println("Tabs: " + String.join(" | ", tabs));
        System.out.println("Recommends: " + String.join(" | ", recommends));
        assertEquals(List.of("Recommend", "Categories", "Mine", "More"), tabs);
        // Only the first three texts are compared; their order follows the server's data.
        assertEquals(List.of("Sky Rangers", "New episode", "This week's updates"), recommends.subList(0, 3));
    }
}
