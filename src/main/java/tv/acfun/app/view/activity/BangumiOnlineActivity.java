/*
 * Shows a paged grid of bangumis from one of three sources given as intent extras: category,
 * search or recommend, checked in that order. `loadData` advances `page` and picks a callback. The
 * first request uses FirstLoadCallback, which shows loading and then either fills a new adapter or
 * shows the empty state. Later requests come from the load-more layout and use
 * ContinueLoadCallback, which appends results and steps `page` back on failure or an empty page.
 * Tapping an item opens BangumiDetailActivity with that bangumi.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import java.net.URLEncoder;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.BangumiOnlineItemAdapter;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.model.bean.Search;
import tv.acfun.app.view.widget.LoadMoreLayout;
import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

public class BangumiOnlineActivity extends BaseActivity {
    private Category category;
    private Recommend recommend;
    private Search search;
    BangumiOnlineItemAdapter adapter;
    /**
     * The number of the last page requested: 0 before any load, so the first request asks for page
     * 1.
     */
    int page = 0;
    /**
     * Cleared in FirstLoadCallback.onStart, so it flips when the first request starts, whether or
     * not that request succeeds.
     */
    boolean firstLoad = true;
    @InjectView(R.id.bangumi_grid)
    GridView bangumiGrid;
    @InjectView(R.id.load_more_layout)
    LoadMoreLayout loadMoreLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangumi_online);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        // Any of the three extras may be absent; `loadData` uses the first non-null one of
        // category, search and recommend.
        search = (Search) getIntent().getExtras().get("search");
        category = (Category) getIntent().getExtras().get("category");
        recommend = (Recommend) getIntent().getExtras().get("recommend");
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        // Scrolling to the end of the layout calls back into `loadData` for the next page.
        loadMoreLayout.callback = new LoadMoreCallback();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData();
    }

    @OnItemClick(R.id.bangumi_grid)
    void onBangumiGridItemClick(int position) {
        // The adapter exists only after a first load that returned items.
        Bangumi bangumi = adapter.getBangumi(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bangumi", bangumi);
        IntentHelper.startSlideActivity(this, BangumiDetailActivity.class, bundle);
    }

    final void loadData() {
        // Raised before the request is built; paths that get nothing back step it down again.
        page++;
        BangumisCallback callback = null;
        if (firstLoad) {
            callback = new FirstLoadCallback();
        } else {
            callback = new ContinueLoadCallback();
        }
        // A category wins over search and recommend when several extras are present.
        if (category != null) {
            setTitle(category.getTitle());
            ApiHelper helper = ApiHelper.getInstance(getApplicationContext());
            // For example, cid 5 on page 2 requests root +
            // "/apiserver2/special/tag?channelId=1&tagId=5&pageNo=2".
            helper.request(requestTag, helper.domainHelper.getRootUrl()
                    + "/apiserver2/special/tag?channelId=1&tagId=" + category.getCid()
                    + "&pageNo=" + page, callback);
        } else if (search != null) {
            if (!TextUtils.isEmpty(search.getQuery())) {
                setTitle(R.string.activity_bangumi_online_search);
            } else {
                setTitle(R.string.activity_bangumi_online_lastest);
            }
            ApiHelper helper = ApiHelper.getInstance(getApplicationContext());
            int sort = search.getSort();
            String query = search.getQuery();
            StringBuilder builder = new StringBuilder(helper.domainHelper.getRootUrl()
                    + "/apiserver2/special/search?channelId=1");
            try {
                // If encoding throws, the stack trace is printed and the raw query is used.
                query = URLEncoder.encode(query, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sort is sent only when positive; for example, sort 2, query "a b" and page 1 give
            // "...search?channelId=1&sort=2&query=a+b&pageNo=1".
            if (sort > 0) {
                builder.append("&sort=");
                builder.append(sort);
            }
            if (!TextUtils.isEmpty(query)) {
                builder.append("&query=");
                builder.append(query);
            }
            if (page > 0) {
                builder.append("&pageNo=");
                builder.append(page);
            }
            helper.request(requestTag, builder.toString(), callback);
        } else if (recommend != null) {
            // The recommend source passes no page number and is whole in its first page, so a
            // load-more only reaches its end.
            if (page == 1) {
                ApiHelper.getInstance(getApplicationContext()).loadSpecialUpdate(requestTag,
                        recommend.getBid(), callback);
            } else {
                // Undoes the increment so `page` stays at 1, and the footer is hidden so no
                // further load-more is asked for.
                page--;
                loadMoreLayout.hideFooter();
                ToastUtil.show(getApplicationContext(), R.string.activity_bangumi_online_end);
            }
        }
    }

    private class LoadMoreCallback implements LoadMoreLayout$ICallback {
        @Override
        public void onLoadMore() {
            loadData();
        }
    }

    /**
     * Handles the first request: it switches the holder to loading, then to the empty state on
     * failure or no items, or else to content with a new adapter.
     */
    private class FirstLoadCallback extends BangumisCallback {
        @Override
        public void onStart() {
            super.onStart();
            layoutHolder.showLoading();
            // Cleared as soon as the request starts, so any later `loadData` takes the continue
            // path.
            firstLoad = false;
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            layoutHolder.showEmpty();
            ToastUtil.showError(getApplicationContext(), errorCode, msg);
        }

        @Override
        public void onBangumisLoaded(List<Bangumi> bangumis) {
            super.onBangumisLoaded(bangumis);
            if (bangumis.size() == 0) {
                layoutHolder.showEmpty();
            } else {
                layoutHolder.showContent();
                // A fresh adapter is built from this first page; ContinueLoadCallback later
                // appends to its `bangumis` list.
                adapter = new BangumiOnlineItemAdapter(getApplicationContext(), bangumis);
                bangumiGrid.setAdapter(adapter);
            }
        }
    }

    private class ContinueLoadCallback extends BangumisCallback {
        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the footer once a load-more request finishes, on success and on failure alike.
            loadMoreLayout.hideFooter();
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            super.onFailure(errorCode, msg);
            // A failed page is stepped back, so the next load-more asks for it again.
            page--;
            ToastUtil.showError(getApplicationContext(), errorCode, msg);
        }

        @Override
        public void onBangumisLoaded(List<Bangumi> bangumis) {
            super.onBangumisLoaded(bangumis);
            if (bangumis.size() == 0) {
                // An empty page is read as the end of the list; stepping back means a later
                // load-more asks for the same page again.
                page--;
                ToastUtil.show(getApplicationContext(),
                        R.string.activity_bangumi_online_end);
            } else {
                // Appends the new page to the adapter's list and refreshes the grid, so earlier
                // items stay in place.
                adapter.bangumis.addAll(bangumis);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
