/*
 * Shows a grid of recommendations for the category picked in a drop-down, ten per page, and
 * appends the next page when the load-more layout asks for it. initLayoutHolder builds the empty
 * adapter, picks the first selection from the "recommendType" intent extra, attaches the listeners
 * and starts the first request. pageNo and firstLoad are shared by every request. loadRecommends
 * raises pageNo before each request and uses firstLoad to choose between a callback that replaces
 * the list and one that appends to it. A failed or empty page lowers pageNo again, so the next
 * request asks for the same page.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.etsy.android.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.RecommendItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.PreferContent;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.RecommendsCallback;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.view.widget.DropDownSelectorList;
import tv.acfun.app.view.widget.DropDownSelectorList$OnSelectListener;
import tv.acfun.app.view.widget.DropDownSelectorList$OnToggleListener;
import tv.acfun.app.view.widget.LoadMoreLayout;
import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

public class RecommendActivity extends BaseActivity {

    /**
     * Holds the last page requested; 0 means nothing has been requested yet, so the next request
     * asks for page 1.
     */
    int                  pageNo      = 0;
    /**
     * While true, the next response replaces the grid's contents instead of being appended to
     * them.
     */
    boolean              firstLoad   = true;
    RecommendItemAdapter adapter;
    private int          recommendType; // 要显示第几个类型的数据
    /**
     * Holds the slideType sent for each drop-down option, read at the option's selected index.
     */
    private List<String> preferNames;
    private List<String> contentNames;

    @InjectView(R.id.drop_down_list)
    public DropDownSelectorList dropDownSelectorList;

    @InjectView(R.id.recommend_grid)
    public StaggeredGridView recommendGrid;

    @InjectView(R.id.load_more_layout)
    public LoadMoreLayout loadMoreLayout;

    @InjectView(R.id.shader)
    public View shader;

    // activities and loaders //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_recommend);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        // These are reset so the load at the end of this method starts again from page 1 and
        // replaces the list.
        pageNo = 0;
        firstLoad = true;

        adapter = new RecommendItemAdapter(getApplicationContext(), new ArrayList<Recommend>());
        recommendGrid.setAdapter(adapter);

        // Defaults to 1 when the intent has no such extra, which selects the first option.
        recommendType = getIntent().getIntExtra("recommendType", 1);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        contentNames = new ArrayList<String>();
        for (String itemStr : getResources().getStringArray(R.array.content_list)) {
            contentNames.add(itemStr);
        }

        preferNames = new ArrayList<String>();
        for (String itemStr : new String[] {
                PreferContent.getRangeIds(),
                PreferContent.getFirstRangeId(),
                PreferContent.getRemainingRangeIds()
            }) {
            preferNames.add(itemStr);
        }

        dropDownSelectorList.setOptions(contentNames);
        dropDownSelectorList.selectListener = new ExtOnSelectListener();
        dropDownSelectorList.toggleListener = new ExtToggleListener();
        // Maps the type to a zero-based option: 2 selects index 1, 3 selects index 2, and any
        // other value selects index 0.
        if (recommendType == 2) {
            dropDownSelectorList.setSelectedIndex(1);
        } else if (recommendType == 3) {
            dropDownSelectorList.setSelectedIndex(2);
        } else {
            dropDownSelectorList.setSelectedIndex(0);
        }

        loadMoreLayout.callback = new LoadMoreCallback();

        loadRecommends();
    }

    // methods //

    final void loadRecommends() {
        // The page number rises before the request, so after page 2 has loaded the next call asks
        // for pageNo=3.
        pageNo++;
        ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());
        // For page 1 with the first option selected, the query is pageSize=10&pageNo=1&slideType=
        // followed by preferNames.get(0).
        apiHelper.get(this.requestTag,
            apiHelper.domainHelper.getRootUrl() + "/slide/page?pageSize=10&pageNo=" + pageNo + "&slideType="
                + preferNames.get(dropDownSelectorList.adapter.selectedPosition),
            (firstLoad) ? new FirstLoadCallback() : new ContinueLoadCallback());
    }

    // events //

    private class ExtOnSelectListener implements DropDownSelectorList$OnSelectListener {
        @Override
        public final void onSelect() {
            // A new category starts from page 1 again and replaces the current list.
            firstLoad = true;
            pageNo = 0;
            loadRecommends();
        }
    }

    private class ExtToggleListener implements DropDownSelectorList$OnToggleListener {
        @Override
        public final void onToggle(final boolean isUp) {
            // The shader is shown while isUp is true and hidden otherwise.
            shader.setVisibility(isUp ? View.VISIBLE : View.GONE);
        }
    }

    private class LoadMoreCallback implements LoadMoreLayout$ICallback {
        @Override
        public final void onLoadMore() {
            loadRecommends();
        }
    }

    private class FirstLoadCallback extends RecommendsCallback {
        @Override
        public final void onStart() {
            super.onStart();
            layoutHolder.showLoading();
            // Clearing the flag here means a load-more started while this request is still running
            // goes through ContinueLoadCallback.
            firstLoad = false;
        }

        @Override
        public final void onFailure(int resultCode, String errorMessage) {
            super.onFailure(resultCode, errorMessage);
            // Undoes the increment from loadRecommends, so a retry requests the same page.
            pageNo--;
            layoutHolder.showEmpty();

            ToastUtil.showError(getApplicationContext(), resultCode, errorMessage);
        }

        @Override
        public final void onRecommendsLoaded(List<Recommend> data) {
            if (data == null || data.size() == 0) {
                pageNo--;
                layoutHolder.showEmpty();
            } else {
                // Skips the update when reset has already nulled the grid.
                if (recommendGrid != null) {
                    layoutHolder.showContent();
                    // The list from the response replaces the adapter's list instead of being
                    // added to it.
                    adapter.recommendList = data;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private class ContinueLoadCallback extends RecommendsCallback {
        @Override
        public final void onFinish() {
            super.onFinish();
            // Hides the load-more footer when the request finishes.
            loadMoreLayout.hideFooter();
        }

        @Override
        public final void onFailure(int resultCode, String errorMessage) {
            super.onFailure(resultCode, errorMessage);
            pageNo--;

            ToastUtil.showError(getApplicationContext(), resultCode, errorMessage);
        }

        @Override
        public final void onRecommendsLoaded(List<Recommend> data) {
            // An empty page means no further items, and pageNo is rolled back so another load-more
            // requests that same page again.
            if (data.size() == 0) {
                pageNo--;
                ToastUtil.show(getApplicationContext(), R.string.fragment_recommend_end);
            } else {
                if (recommendGrid != null) {
                    // Appends to the list that the first load put in place.
                    adapter.recommendList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
