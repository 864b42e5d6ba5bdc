package tv.acfun.app.view.activity;

import java.util.List;

import tv.acfun.app.control.adapter.BangumiOnlineItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;

/**
 * Handles page 1 of a new search: shows loading, then replaces the adapter.
 */
class SearchActivity$FirstLoadCallback extends BangumisCallback {

	final SearchActivity activity;

	private SearchActivity$FirstLoadCallback(SearchActivity searchactivity) {
		super();
		activity = searchactivity;
	}

	SearchActivity$FirstLoadCallback(SearchActivity searchactivity, byte byte0) {
		this(searchactivity);
	}

	@Override
	public final void onLoadStart() {
		super.onLoadStart();
		activity.statusHelper.showLoading();
	}

	@Override
	public final void onError(int errorCode, String errorMsg) {
		super.onError(errorCode, errorMsg);
		// Stays a first load, so the next search again replaces the list.
		activity.firstLoad = true;
		activity.statusHelper.showEmpty();
		ToastUtil.showError(activity.getApplicationContext(), errorCode, errorMsg);
	}

	@Override
	public final void onSuccess(List<Bangumi> items) {
		super.onSuccess(items);
		// Cleared even on an empty result, so later loads append.
		activity.firstLoad = false;
		if (items.size() == 0)
		{
			activity.statusHelper.showEmpty();
			return;
		} else
		{
			activity.statusHelper.showContent();
			// A new adapter each time, so results from an earlier query are dropped.
			activity.adapter = new BangumiOnlineItemAdapter(activity.getApplicationContext(), items);
			activity.singleTypeResultList.setAdapter(activity.adapter);
			return;
		}
	}
}
