/*
 * Handles the reply to the first page of a search. It shows the loading state on start. A failure
 * shows the empty state and keeps firstLoad true, so the next search is again a first load.
 */
package tv.acfun.app.view.activity;

import java.util.List;

import tv.acfun.app.control.adapter.BangumiOnlineItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;

class SearchActivity$FirstLoadCallback extends BangumisCallback {

	final SearchActivity activity;

	SearchActivity$FirstLoadCallback(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		super.onStart();
		activity.layoutHolder.showLoading();
	}

	@Override
	public final void onFailure(int errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
		activity.firstLoad = true;
		activity.layoutHolder.showEmpty();
		ToastUtil.showError(activity.getApplicationContext(), errorCode, errorMsg);
	}

	@Override
	public final void onBangumisLoaded(List<Bangumi> items) {
		super.onBangumisLoaded(items);
		// Cleared before the size check, so even an empty reply makes the next load-more use
		// ContinueLoadCallback. A non-empty reply replaces the list's adapter with a new one
		// holding only these items.
		activity.firstLoad = false;
		if (items.size() == 0)
		{
			activity.layoutHolder.showEmpty();
			return;
		} else
		{
			activity.layoutHolder.showContent();
			activity.adapter = new BangumiOnlineItemAdapter(activity.getApplicationContext(), items);
			activity.singleTypeResultList.setAdapter(activity.adapter);
			return;
		}
	}
}
