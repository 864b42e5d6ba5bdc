package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.model.bean.Recommend;

@RunWith(RobolectricTestRunner.class)
public class RecommendWebActivityTest {

    @Test
    public void pageLoadsAndTheOverlayOpensItInTheBrowserAfterItsShake() throws Exception {
        Recommend recommend = new Recommend();
        recommend.setConfig(3);
        recommend.setTitle("Spring season");
        recommend.setUrl("http://localhost/spring");
        Bundle bundle = new Bundle();
        bundle.putSerializable("recommend", recommend);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendWebActivity.class).putExtras(bundle);
        RecommendWebActivity activity = Robolectric.buildActivity(RecommendWebActivity.class, intent).setup().get();
        assertEquals("http://localhost/spring", shadowOf(activity.recommendWeb).getLastLoadedUrl());
        assertEquals("Spring season", activity.getActionBar().getTitle());
        assertEquals("Tap the button to open in the browser", ShadowToast.getTextOfLatestToast());

        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        activity.findViewById(R.id.external_overlay).performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/spring", view.getDataString());
    }
}
