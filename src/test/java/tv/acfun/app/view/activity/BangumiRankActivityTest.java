/*
 * Exercises BangumiRankActivity, opened with the int extra "category" set to 3, against the server
 * from ServerRule. Picking a type in the drop-down replaces the adapter with a freshly loaded
 * first page, and a drag to the grid's end appends the next page. A failed page is produced by
 * pointing DomainHelper's "root" preference at a port with no listener, after which the page
 * counter steps back so the next drag requests the same page again. Restoring rule.server.url()
 * makes that retry succeed.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.acfun.app.ServerRule;
import tv.acfun.app.model.sp.DomainHelper;

@RunWith(RobolectricTestRunner.class)
public class BangumiRankActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /** Opens the rank of category 3 with ten more bangumis on the server, once its first page shows. */
    private BangumiRankActivity open() {
        // Ten clones of the fifth bangumi, bids 100 to 109, give the rank enough entries to need a
        // second page.
        JSONArray bangumis = rule.server.data.getJSONArray("bangumis");
        for (int i = 0; i < 10; i++) {
            bangumis.add(bangumis.getJSONObject(4).clone().fluentPut("bid", 100 + i));
        }
        BangumiRankActivity activity = Robolectric.buildActivity(BangumiRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BangumiRankActivity.class).putExtra("category", 3))
                .setup().get();
        // The adapter stays null until the first page arrives, so callers always get a screen that
        // has data.
        ServerRule.await(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void rankListsTheChosenTypesBestFirstAndLoadMoreAppends() {
        BangumiRankActivity activity = open();
        assertEquals("Paper Moon", activity.adapter.getBangumi(0).getTitle());

        ViewGroup dropDown = activity.dropDownSelectorList;
        // The drop-down's first child opens the type list and shows the shader; choosing an item
        // from the list in its second child hides the shader again.
        dropDown.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.shader.getVisibility());
        // The old adapter is kept so the wait below can detect the reload by identity; a count
        // check could already pass before the reload.
        Object first = activity.adapter;
        ((ListView) dropDown.getChildAt(1)).performItemClick(null, 1, 1);
        assertEquals(View.GONE, activity.shader.getVisibility());
        ServerRule.await(() -> activity.adapter != first);
        assertEquals("Sky Rangers", activity.adapter.getBangumi(0).getTitle());
        // Log entry 1 is the request that follows the initial load, and item 1 of the type list
        // sends type=1.
        assertTrue(rule.server.log.get(1).endsWith("/bangumi/rank?pageNo=1&type=1"));

        LoadMoreDrag.dragToEnd(activity.bangumiRankGrid);
        ServerRule.await(() -> activity.adapter.getCount() == 14);
    }

    @Test
    public void aFailedPageIsAskedAgainByTheNextLoad() {
        BangumiRankActivity activity = open();
        // no network: nothing listens on port 1
        DomainHelper.getInstance(activity).preferences.edit().putString("root", "http://127.0.0.1:1").commit();
        LoadMoreDrag.dragToEnd(activity.bangumiRankGrid);
        // the failed page is stepped back, then the footer slides out
        ServerRule.await(() -> activity.page == 1);
        // One second on the main looper lets the footer finish sliding out, so the next drag
        // starts from a hidden footer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DomainHelper.getInstance(activity).preferences.edit().putString("root", rule.server.url()).commit();
        LoadMoreDrag.dragToEnd(activity.bangumiRankGrid);
        ServerRule.await(() -> activity.adapter.getCount() == 15);
        // The count of 15 is reached without any pageNo=3 request, which shows that the retry
        // asked again for page 2.
        assertFalse(rule.server.log.stream().anyMatch(l -> l.contains("pageNo=3")));
    }
}
