/*
 * Drives BangumiOnlineActivity under Robolectric against the local server that ServerRule starts
 * for each test, covering each way the screen is opened: a Category extra, a Recommend extra, and
 * the intents that MainActivity's category tab and recommend grid start. Tests first edit
 * rule.server.data, then launch through open, tapCategory or MainActivity, and wait with
 * ServerRule.await until the asynchronous load sets the activity's adapter. Load-more is driven by
 * LoadMoreDrag.dragToEnd on the grid. The server's request log shows which page, sort or query
 * each load sent.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Recommend;

@RunWith(RobolectricTestRunner.class)
public class BangumiOnlineActivityTest {

    /**
     * A new rule per test gives each test its own server data and request log, so the data edits
     * made by one test never reach another.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    /** The screen as CategoryFragment opens it: one extra under its name. */
    static BangumiOnlineActivity open(String name, Serializable extra) {
        Bundle bundle = new Bundle();
        // The extra goes in a Bundle added with putExtras, so the activity finds it under the
        // given name just as it does when a real launch carries it.
        bundle.putSerializable(name, extra);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangumiOnlineActivity.class).putExtras(bundle);
        // setup() takes the activity through create, start and resume, which starts its first load
        // before this method returns.
        return Robolectric.buildActivity(BangumiOnlineActivity.class, intent).setup().get();
    }

    /** The main screen's category tab and a tap on one of the stand-in's categories. */
    static MainActivity tapCategory(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 of the main screen's tab grid switches to the category tab.
        main.tabGrid.performItemClick(null, 1, 1);
        AdapterView<?> categories = main.findViewById(R.id.category_grid);
        // The category grid fills asynchronously, so the tap waits for all six categories; tapping
        // earlier would hit an empty grid.
        ServerRule.await(() -> categories.getCount() == 6);
        categories.performItemClick(null, position, position);
        return main;
    }

    @Test
    public void categoryLoadsMorePagesUntilAnEmptyOneEndsTheList() {
        JSONArray bangumis = rule.server.data.getJSONArray("bangumis");
        // The nine extra bangumis in category 1, together with those the server already lists
        // there, make a full first page of ten and a second page of one, as the counts below
        // expect.
        for (int i = 0; i < 9; i++) {
            bangumis.add(new JSONObject().fluentPut("bid", 10 + i).fluentPut("title", "Extra " + i)
                    .fluentPut("categories", JSONArray.parseArray("[{\"cid\":1}]")));
        }
        Category category = new Category();
        category.setCid(1);
        category.setTitle("Action");
        BangumiOnlineActivity activity = open("category", category);
        ServerRule.await(() -> activity.adapter != null);
        assertEquals("Action", activity.getTitle());
        assertEquals(10, activity.bangumiGrid.getAdapter().getCount());

        LoadMoreDrag.dragToEnd(activity.bangumiGrid);
        ServerRule.await(() -> activity.adapter.getCount() == 11);
        LoadMoreDrag.dragToEnd(activity.bangumiGrid);
        // The third page comes back empty, which ends the list with this toast.
        ServerRule.await(() -> "No more bangumis".equals(ShadowToast.getTextOfLatestToast()));
        // the empty page is asked for again on the next load-more
        LoadMoreDrag.dragToEnd(activity.bangumiGrid);
        // Two log lines ending in pageNo=3 prove that the empty page was requested again rather
        // than pageNo=4, and the count staying at 11 shows that the retry added nothing.
        ServerRule.await(() -> rule.server.log.stream().filter(l -> l.endsWith("pageNo=3")).count() == 2);
        assertEquals(11, activity.adapter.getCount());
    }

    @Test
    public void latestSortsWithoutQueryAndTheSearchBoxRefusesAnEmptyQueryAndANoMatchShowsTheEmptyHolder() {
        // Position 4 of the category grid opens the screen sorted by latest, as the title and the
        // logged request show.
        MainActivity main = tapCategory(4);
        BangumiOnlineActivity activity = Robolectric.buildActivity(BangumiOnlineActivity.class,
                BangumiDetailActivityTest.next(main, BangumiOnlineActivity.class)).setup().get();
        ServerRule.await(() -> activity.adapter != null);
        assertEquals("Latest", activity.getTitle());
        assertEquals(5, activity.adapter.getCount());
        // This is the exact request: channelId=1 with sort=1 and no query parameter at all.
        assertTrue(rule.server.log.contains("GET /apiserver2/special/search?channelId=1&sort=1&pageNo=1"));

        // the category tab's search box refuses an empty query
        main.findViewById(R.id.search_image).performClick();
        // An empty search box only raises the validation toast, and no activity is started.
        assertEquals(main.getString(R.string.fragment_category_searchvalidation), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.search_edit)).setText("Nothing like it");
        main.findViewById(R.id.search_image).performClick();
        BangumiOnlineActivity empty = Robolectric.buildActivity(BangumiOnlineActivity.class,
                BangumiDetailActivityTest.next(main, BangumiOnlineActivity.class)).setup().get();
        // The query reaches the server form-encoded, with each space sent as a plus sign.
        ServerRule.await(() -> rule.server.log.stream().anyMatch(l -> l.contains("query=Nothing+like+it")));
        // A search with no matches hides the load-more footer and never creates an adapter, which
        // leaves the empty holder showing.
        ServerRule.await(() -> empty.loadMoreLayout.getVisibility() == View.GONE);
        assertEquals("Search results", empty.getTitle());
        assertNull(empty.adapter);
    }

    @Test
    public void aRecommendsSpecialsComeWholeSoALoadMoreEndsTheList() {
        JSONArray bangumis = rule.server.data.getJSONArray("bangumis");
        // The id list starts with the existing bid 1 and gains twelve clones, bids 10 to 21, so it
        // names 13 specials.
        StringBuilder bids = new StringBuilder("1");
        for (int i = 0; i < 12; i++) {
            // Cloning the first entry copies every field but the bid, so each clone is a complete
            // bangumi the server can return.
            bangumis.add(bangumis.getJSONObject(0).clone().fluentPut("bid", 10 + i));
            bids.append(",").append(10 + i);
        }
        Recommend recommend = new Recommend();
        recommend.setBid(bids.toString());
        BangumiOnlineActivity activity = open("recommend", recommend);
        ServerRule.await(() -> activity.adapter != null);
        // All 13 ids arrive through a single /special/update request, so the first load already
        // holds the whole list.
        assertEquals(13, activity.adapter.getCount());

        LoadMoreDrag.dragToEnd(activity.bangumiGrid);
        // the end is reached at once, with no request
        assertTrue(ShadowToast.showedToast("No more bangumis"));
        // The page counter stays at 1 and the count stays at 13, because a recommend has no
        // further pages to ask for.
        assertEquals(1, activity.page);
        assertEquals(13, activity.adapter.getCount());
        assertEquals(1, rule.server.log.stream().filter(l -> l.contains("/special/update")).count());
    }

    @Test
    public void recommendShowsItsSpecialsUpdateAndATapOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> recommends = main.findViewById(R.id.recommend_grid);
        ServerRule.await(() -> recommends.getAdapter() != null);
        // the grid's first recommend, "This week's updates", comes after the pinned header
        recommends.performItemClick(null, 1, 1);
        Intent intent = BangumiDetailActivityTest.next(main, BangumiOnlineActivity.class);
        // The first recommend carries config 2, which is the value this screen's update path is
        // checked with.
        assertEquals(2, ((Recommend) intent.getSerializableExtra("recommend")).getConfig());
        BangumiOnlineActivity activity = Robolectric.buildActivity(BangumiOnlineActivity.class, intent).setup().get();
        ServerRule.await(() -> activity.adapter != null);
        // The special ids 1 and 2 are sent together in a single update request.
        assertTrue(rule.server.log.contains("GET /apiserver2/special/update?specialIds=1,2"));
        assertEquals("Kitchen Club", activity.adapter.getBangumi(1).getTitle());

        activity.bangumiGrid.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BangumiDetailActivity.class.getName(), next.getComponent().getClassName());
        // A tap on the grid's second cell opens BangumiDetailActivity with that cell's bangumi,
        // bid 2, while this screen stays open underneath it.
        assertEquals(2, ((Bangumi) next.getSerializableExtra("bangumi")).getBid());
        assertFalse(activity.isFinishing());
    }
}
