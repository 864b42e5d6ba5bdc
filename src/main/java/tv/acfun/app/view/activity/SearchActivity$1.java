package tv.acfun.app.view.activity;

import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Search;

/**
 * Runs the search request built by doSearch.
 */
class SearchActivity$1 implements Runnable {

	final SearchActivity activity;
	final Search search;
	final BangumisCallback callback;

	SearchActivity$1(SearchActivity searchactivity, Search search1, BangumisCallback bangumiscallback) {
		activity = searchactivity;
		search = search1;
		callback = bangumiscallback;
	}

	@Override
	public void run() {
		// Only the three listed sort-type values send a request; any other value does nothing.
		switch (search.getSortType())
		{
			default:
				break;
			case "": 
				ApiHelper.getInstance(activity).searchBangumis(activity.requestTag, search, activity.pageIndex, callback);
				break;
			case "1":
				ApiHelper.getInstance(activity).searchBangumis(activity.requestTag, search, activity.pageIndex, callback);
				break;
			case "2,3":
				ApiHelper.getInstance(activity).searchBangumis(activity.requestTag, search, activity.pageIndex, callback);
				break;
		}
	}
}
