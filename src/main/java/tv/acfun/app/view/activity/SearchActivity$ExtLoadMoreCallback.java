package tv.acfun.app.view.activity;

import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

/**
 * Load-more trigger: asks for the next page of the current search.
 */
class SearchActivity$ExtLoadMoreCallback implements LoadMoreLayout$ICallback {

	final SearchActivity activity;

	private SearchActivity$ExtLoadMoreCallback(SearchActivity searchactivity) {
		super();
		activity = searchactivity;
	}

	SearchActivity$ExtLoadMoreCallback(SearchActivity searchactivity, byte byte0) {
		this(searchactivity);
	}

	@Override
	public final void onLoadMore() {
		// Raised before the request; ContinueLoadCallback lowers it again on error or on an empty
		// page.
		activity.pageIndex = activity.pageIndex + 1;
		activity.doSearch();
	}
}
