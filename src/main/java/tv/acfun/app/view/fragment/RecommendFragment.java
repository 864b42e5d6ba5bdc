/*
 * Shows recommended items in a staggered grid under a header of stick items, loading the grid page
 * by page. When content is ready it requests the stick list, whose finish calls loadPage. loadPage
 * increments the page counter and picks the first-load or continue-load callback by the firstLoad
 * flag. The load-more layout calls loadPage again on each load-more event. The callbacks share
 * page, firstLoad, adapter and the bound views through package-visible fields.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment;
import tv.acfun.app.control.adapter.RecommendItemAdapter;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.RecommendsCallback;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class RecommendFragment extends BaseFragment {

    @InjectView(R.id.recommend_grid)
    public StaggeredGridView recommendGrid;
    @InjectView(R.id.load_more_layout)
    public LoadMoreLayout loadMoreLayout;
    /**
     * ItemAdapter实例
     */
    RecommendItemAdapter adapter;
    /**
     * Last page requested: 0 before any load, so the first request asks for page 1. Callbacks step
     * it back when a page fails or comes back empty.
     */
    int page = 0;
    /**
     * True until the first-load callback starts; decides which callback loadPage uses.
     */
    boolean firstLoad = true;

    static void showLoadingLayout(RecommendFragment fragment) {
        fragment.layoutHolder.showLoading();
    }

    static void showErrorLayout(RecommendFragment fragment) {
        fragment.layoutHolder.showEmpty();
    }

    static void showContentLayout(RecommendFragment fragment) {
        fragment.layoutHolder.showContent();
    }

    /**
     * 加载下一页推荐，首次加载与继续加载使用不同的回调
     */
    static void loadPage(RecommendFragment fragment) {
        // Incremented before the request so pageNo names the page being fetched, e.g. 0 becomes 1
        // on the first call.
        fragment.page++;
        ApiHelper helper = ApiHelper.getInstance(fragment.getActivity().getApplicationContext());
        RecommendsCallback callback = fragment.firstLoad
                ? new RecommendFragment$FirstLoadCallback(fragment)
                : new RecommendFragment$ContinueLoadCallback(fragment);
        helper.get(fragment.requestTag, helper.domainHelper.getRootUrl()
                + "/apiserver2/recommend/page?pageSize=10&pageNo=" + fragment.page, callback);
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        return view;
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        // Reset here so a rebuilt layout starts again from page 1 through the first-load callback.
        page = 0;
        firstLoad = true;
        this.loadMoreLayout.callback = new RecommendFragment$LoadMoreCallback(this);
    }

    @Override
    protected final void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        ApiHelper helper = ApiHelper.getInstance(getActivity().getApplicationContext());
        helper.get(requestTag, helper.domainHelper.getRootUrl() + "/apiserver2/recommend/list",
                new RecommendFragment$StickLoadCallback(this));
    }
}
