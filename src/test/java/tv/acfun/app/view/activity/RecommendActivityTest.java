/*
 * Tests the recommend list opened with recommendType 2. It covers the first page for that type,
 * switching type in the drop-down selector, and appending the next page by dragging to the end.
 * The server's recommend data is first padded with ten copies of its sixth entry, each with its
 * own bid, so the switched-to type has enough rows to page.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.acfun.app.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void slidesOfTheChosenTypeAndLoadMoreAppends() {
        JSONArray recommends = rule.server.data.getJSONArray("recommends");
        for (int i = 0; i < 10; i++) {
            // clone leaves the server's original entry unchanged; the copies differ only in bid,
            // 100 to 109.
            recommends.add(recommends.getJSONObject(5).clone().fluentPut("bid", String.valueOf(100 + i)));
        }
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class).putExtra("recommendType", 2))
                .setup().get();
        // Child 0 of the selector is its label, showing the name of the type passed in.
        assertEquals("Animation", ((TextView) activity.dropDownSelectorList.getChildAt(0)).getText().toString());
        ServerRule.await(() -> activity.adapter.getCount() == 1);
        // The first logged request is page 1 for the type from the intent.
        assertTrue(rule.server.log.get(0).endsWith("pageNo=1&slideType=93"));
        assertEquals("This week's updates", ((TextView) activity.recommendGrid.getChildAt(0)
                .findViewById(tv.acfun.animation.R.id.title_text)).getText().toString());

        // Kept to tell the reload apart, since a type change replaces the adapter's list object.
        Object first = activity.adapter.recommendList;
        // Tapping the label opens the list in child 1, and position 2 picks another type.
        activity.dropDownSelectorList.getChildAt(0).performClick();
        ((ListView) activity.dropDownSelectorList.getChildAt(1)).performItemClick(null, 2, 2);
        // Waits for both a new list object and ten rows, so stale rows from the first type cannot
        // pass.
        ServerRule.await(() -> activity.adapter.recommendList != first && activity.adapter.getCount() == 10);
        assertTrue(rule.server.log.get(1).endsWith("pageNo=1&slideType=96,98,100"));

        LoadMoreDrag.dragToEnd(activity.recommendGrid);
        // Three more rows after the drag shows that the next page was appended and did not replace
        // the list.
        ServerRule.await(() -> activity.adapter.getCount() == 13);
    }
}
