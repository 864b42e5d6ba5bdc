package tv.acfun.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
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
        ServerRule.await(() -> fragment.adapter != null);
    }

    private void loadMore() {
        int requests = rule.server.log.size();
        LoadMoreDrag.dragToEnd(fragment.recommendGrid);
        ServerRule.await(() -> rule.server.log.size() > requests);
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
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
    public void anEmptyPageLeavesTheGridAsItWas() {
        start();
        assertEquals(5, fragment.adapter.getCount());
        loadMore();
        ServerRule.await(() -> ShadowToast.showedToast(fragment.getString(R.string.fragment_recommend_end)));
        assertEquals(5, fragment.adapter.getCount());
        assertEquals(1, fragment.page);
    }
}
