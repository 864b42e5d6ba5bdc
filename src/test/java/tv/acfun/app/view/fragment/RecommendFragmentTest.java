/*
 * Drives the recommend tab's paging under Robolectric against the local server of ServerRule. The
 * tests seed that server's data before start and then inspect its request log. start builds
 * MainActivity, finds the tab's fragment by the pager's tag for position 0, and waits for its
 * first page. loadMore drags the grid to its end and waits for one more logged request. The cases
 * cover appending the next page, asking for a failed page again instead of skipping it, an empty
 * page ending the list, and a response that comes after the tab's view is destroyed.
 */
package tv.acfun.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.sp.DomainHelper;
import tv.acfun.app.view.activity.LoadMoreDrag;
import tv.acfun.app.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    private RecommendFragment fragment;

    private void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (RecommendFragment) main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":0");
        // The first page is loaded asynchronously, so adapter stays null until its response is
        // handled.
        ServerRule.await(() -> fragment.adapter != null);
    }

    private void loadMore() {
        // Counting first makes the wait end on a new request. It does not wait for the response,
        // so callers await the adapter count next.
        int requests = rule.server.log.size();
        LoadMoreDrag.dragToEnd(fragment.recommendGrid);
        ServerRule.await(() -> rule.server.log.size() > requests);
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        // The base data has 5 recommends, and 7 more make 12. With pageSize=10, page 1 shows 10
        // and page 2 adds the last 2, giving the counts checked below.
        for (int i = 0; i < 7; i++) {
            rule.server.data.getJSONArray("recommends").add(new JSONObject().fluentPut("config", 1).fluentPut("title", "Extra " + i));
        }
        start();
        assertEquals(10, fragment.adapter.getCount());
        loadMore();
        ServerRule.await(() -> fragment.adapter.getCount() == 12);
        assertEquals("This week's updates", fragment.adapter.getRecommend(0).getTitle());
        assertEquals("Extra 6", fragment.adapter.getRecommend(11).getTitle());
        assertTrue(rule.server.log.contains("GET /apiserver2/recommend/page?pageSize=10&pageNo=2"));
    }

    @Test
    public void aFailedPageIsAskedAgainByTheNextLoad() {
        JSONArray recommends = rule.server.data.getJSONArray("recommends");
        for (int i = 0; i < 7; i++) {
            recommends.add(new JSONObject().fluentPut("config", 1).fluentPut("title", "Extra " + i));
        }
        start();
        // no network: nothing listens on port 1
        DomainHelper.getInstance(fragment.getActivity()).preferences.edit().putString("root", "http://127.0.0.1:1").commit();
        LoadMoreDrag.dragToEnd(fragment.recommendGrid);
        // the failed page is stepped back, then the footer slides out
        ServerRule.await(() -> fragment.page == 1);
        // Runs a second of fake time on the main looper so the slide-out finishes before the next
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DomainHelper.getInstance(fragment.getActivity()).preferences.edit().putString("root", rule.server.url()).commit();
        loadMore();
        ServerRule.await(() -> fragment.adapter.getCount() == 12);
        // Had page stayed at 2, the next load would have asked for pageNo=3.
        assertFalse(rule.server.log.stream().anyMatch(l -> l.endsWith("pageNo=3")));
    }

    @Test
    public void anEmptyPageLeavesTheGridAsItWas() {
        start();
        assertEquals(5, fragment.adapter.getCount());
        // With only 5 recommends, page 2 comes back empty.
        loadMore();
        ServerRule.await(() -> ShadowToast.showedToast(fragment.getString(R.string.fragment_recommend_end)));
        assertEquals(5, fragment.adapter.getCount());
        assertEquals(1, fragment.page);
    }

    @Test
    public void aLoadMoreEndingAfterTheTabsViewIsGoneIsDropped() {
        start();
        MainActivity main = (MainActivity) fragment.getActivity();
        // The listener may add from another thread while await polls.
        List<Object> finishedTags = new CopyOnWriteArrayList<Object>();
        ApiHelper.getInstance(main).requestQueue.addRequestFinishedListener(request -> finishedTags.add(request.getTag()));
        // the server answers once the tab's view is gone
        synchronized (rule.server) {
            LoadMoreDrag.dragToEnd(fragment.recommendGrid);
            // Going from item 0 to 3 leaves item 0 outside the pager's default off-screen limit of
            // one. Its fragment is therefore detached and its view destroyed.
            main.mainPager.setCurrentItem(3, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(fragment.loadMoreLayout);
        }
        ServerRule.await(() -> finishedTags.contains(fragment.requestTag));
        // the rebuilt view loads its grid again
        main.mainPager.setCurrentItem(0, false);
        ServerRule.await(() -> fragment.recommendGrid != null && fragment.recommendGrid.getAdapter() != null);
        assertEquals(5, fragment.adapter.getCount());
    }
}
