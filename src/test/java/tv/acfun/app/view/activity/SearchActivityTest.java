/*
 * Drives the search screen against the local test server. A query is typed and the search icon
 * tapped, options are picked from the drop-down list, and the test then checks the adapter, the
 * request log and the load-more or empty views. The server's bangumi data is padded before the
 * screen starts, so that a first page fills and a second page exists.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.acfun.app.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    private SearchActivity start() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    private static void search(SearchActivity activity, String query) {
        activity.searchText.setText(query);
        activity.findViewById(tv.acfun.animation.R.id.search_icon).performClick();
    }

    /**
     * Opens the drop-down by tapping its header, then clicks the row at position in the shared
     * option list, passing position as the row id too.
     */
    private static void pick(SearchActivity activity, View header, int position) {
        header.performClick();
        activity.dropDownOptionList.dropDownLayout.performItemClick(null, position, position);
    }

    @Test
    public void queryListsMatchesTheOptionsSetSortAndTypeAndLoadMoreAppends() {
        JSONArray bangumis = rule.server.data.getJSONArray("bangumis");
        for (int i = 0; i < 10; i++) {
            // Adds ten copies of the entry at index 4, with bids 100 to 109. The first page of ten
            // then holds only copies, and the second page brings the remaining two animations.
            bangumis.add(bangumis.getJSONObject(4).clone().fluentPut("bid", 100 + i));
        }
        SearchActivity activity = start();
        pick(activity, activity.viewHolder.orderBySelectLayout, 1);
        search(activity, "a");
        ServerRule.await(() -> activity.adapter != null && activity.adapter.getCount() == 10);
        // Kept so that the wait below can tell when the type change has replaced the adapter.
        Object first = activity.adapter;
        pick(activity, activity.viewHolder.searchContentSelect, 1);
        assertEquals("Animation", activity.viewHolder.searchContentText.getText().toString());
        assertEquals(View.GONE, activity.shader.getVisibility());
        ServerRule.await(() -> activity.adapter != first);
        // Index 1 is the request sent after the type pick, and it still carries the sort chosen
        // before the query.
        assertTrue(rule.server.log.get(1).contains("sort=1&query=a&type=1&pageNo=1"));

        LoadMoreDrag.dragToEnd(activity.singleTypeResultList);
        // The film is left out: the clones, Sky Rangers and Night Train are the animations.
        ServerRule.await(() -> activity.adapter.getCount() == 12);
        assertTrue(rule.server.log.get(rule.server.log.size() - 1).contains("pageNo=2"));
    }

    @Test
    public void queryWithoutMatchShowsTheEmptyState() {
        SearchActivity activity = start();
        search(activity, "nothing like this");
        ServerRule.await(() -> activity.customContainer.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.loadMoreLayout.getVisibility());
    }
}
