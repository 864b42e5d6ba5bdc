/*
 * Reads the query from searchText and, when it is not empty, starts a fresh search for it. An
 * empty box only shows the search hint as a toast.
 */
package tv.acfun.app.view.activity;

import android.text.TextUtils;
import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

/**
 * Search button handler.
 */
final class SearchActivity$$ViewInjector$OnSearchClick implements View.OnClickListener {

	final SearchActivity activity;

	SearchActivity$$ViewInjector$OnSearchClick(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String query = activity.searchText.getText().toString();
		// Text is not trimmed, so whitespace-only input passes and is searched.
		if (TextUtils.isEmpty(query))
		{
			ToastUtil.show(activity.getApplicationContext(), R.string.search_hint);
			return;
		} else
		{
			// Reset to page 1 as a first load so the results replace the current list.
			activity.pageIndex = 1;
			activity.firstLoad = true;
			// The query goes into the shared search object that doSearch sends. The page and
			// first-load flags are set before the call because the request reads pageIndex from
			// the activity.
			activity.search.setQuery(query);
			activity.doSearch();
			return;
		}
	}
}
