/*
 * Asks for the next page when the load-more layout calls back: pageIndex goes up by one, e.g. from
 * 1 to 2, and doSearch sends the request.
 */
package tv.acfun.app.view.activity;

import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

class SearchActivity$ExtLoadMoreCallback implements LoadMoreLayout$ICallback {

	final SearchActivity activity;

	SearchActivity$ExtLoadMoreCallback(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		activity.pageIndex = activity.pageIndex + 1;
		activity.doSearch();
	}
}
