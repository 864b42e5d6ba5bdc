/*
 * Turns a tap on a search result row into a launch of BangumiDetailActivity, with the row's
 * Bangumi passed in a bundle.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Bangumi;

/**
 * Opens the detail screen for the tapped result.
 */
final class SearchActivity$$ViewInjector$OnBangumiListItemClick implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchActivity$$ViewInjector$OnBangumiListItemClick(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Position indexes the adapter that filled this list, so it always names a row that is
		// shown.
		Bangumi bangumi = activity.adapter.getBangumi(position);
		Bundle bundle = new Bundle();
		// The detail screen gets the item under the key "bangumi".
		bundle.putSerializable("bangumi", bangumi);
		// Uses IntentHelper's slide transition. This handler does not finish the search activity.
		IntentHelper.startSlideActivity(activity, BangumiDetailActivity.class, bundle);
	}
}
