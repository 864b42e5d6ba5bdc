/*
 * Bridges the load-more layout to the fragment: each load-more event asks for the next page, which
 * loadPage counts up and routes to the right callback.
 */
package tv.acfun.app.view.fragment;

import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

/**
 * 瀑布流加载更多回调函数
 */
class RecommendFragment$LoadMoreCallback implements LoadMoreLayout$ICallback {
    final RecommendFragment fragment;

    RecommendFragment$LoadMoreCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        RecommendFragment.loadPage(this.fragment);
    }
}
