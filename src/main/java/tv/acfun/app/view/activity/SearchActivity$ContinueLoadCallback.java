/*
 * Handles the reply to a follow-up page request, which doSearch picks once firstLoad is false. The
 * load-more footer is hidden when the request finishes. A failure or an empty page steps
 * activity.pageIndex back by one, so the next load-more asks for that page again. A non-empty page
 * is appended to the adapter that FirstLoadCallback created.
 */
package tv.acfun.app.view.activity;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;

class SearchActivity$ContinueLoadCallback extends BangumisCallback {

	final SearchActivity activity;

	SearchActivity$ContinueLoadCallback(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		activity.loadMoreLayout.hideFooter();
	}

	@Override
	public final void onFailure(int errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
		activity.pageIndex = activity.pageIndex - 1;
		ToastUtil.showError(activity.getApplicationContext(), errorCode, errorMsg);
	}

	@Override
	public final void onBangumisLoaded(List<Bangumi> items) {
		super.onBangumisLoaded(items);
		if (items.size() == 0)
		{
			activity.pageIndex = activity.pageIndex - 1;
			ToastUtil.show(activity.getApplicationContext(), R.string.activity_bangumi_online_end);
			return;
		}
		// Appends to the adapter's own list in place.
		activity.adapter.bangumis.addAll(items);
		activity.adapter.notifyDataSetChanged();
	}
}
