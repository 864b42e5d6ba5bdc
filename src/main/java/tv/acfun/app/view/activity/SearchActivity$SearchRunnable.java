/*
 * Sends one search request for the activity's query and page. It uses the activity's request tag,
 * and the given callback receives the results.
 */
package tv.acfun.app.view.activity;

import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Search;

/**
 * Runs the search request built by doSearch.
 */
class SearchActivity$SearchRunnable implements Runnable {

	final SearchActivity activity;
	final Search search;
	/**
	 * Receives the reply to the request. This class does nothing with the results itself.
	 */
	final BangumisCallback callback;

	SearchActivity$SearchRunnable(SearchActivity activity, Search search, BangumisCallback callback) {
		this.activity = activity;
		this.search = search;
		this.callback = callback;
	}

	/**
	 * The search object is fixed when the runnable is built, but pageIndex is read from the
	 * activity when run executes. The page sent is whatever the activity holds at that moment.
	 */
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
