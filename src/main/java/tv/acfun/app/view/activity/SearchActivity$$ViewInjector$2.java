package tv.acfun.app.view.activity;

import android.text.TextUtils;
import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

/**
 * Search button handler.
 */
final class SearchActivity$$ViewInjector$2 implements View.OnClickListener {

	final SearchActivity activity;

	SearchActivity$$ViewInjector$2(SearchActivity searchactivity) {
		super();
		activity = searchactivity;
	}

	@Override
	public final void onClick(View view) {
		SearchActivity searchactivity = activity;
		String s = searchactivity.searchText.getText().toString();
		// Text is not trimmed, so whitespace-only input passes and is searched.
		if (TextUtils.isEmpty(s))
		{
			ToastUtil.show(searchactivity.getApplicationContext(), R.string.search_hint);
			return;
		} else
		{
			// Reset to page 1 as a first load so the results replace the current list.
			searchactivity.pageIndex = 1;
			searchactivity.firstLoad = true;
			searchactivity.search.setQuery(s);
			searchactivity.doSearch();
			return;
		}
	}
}
