/*
 * Handles pages after the first: appends loaded items to the existing adapter and hides the
 * load-more footer when the load finishes.
 */
package tv.acfun.app.view.activity;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;

class BangumiRankActivity$ContinueLoadCallback extends BangumisCallback {

	final BangumiRankActivity activity;

	@Override
	public final void onFinish() {
		super.onFinish();
		activity.loadMoreLayout.hideFooter();
	}

	@Override
	public final void onFailure(int status, String error) {
		super.onFailure(status, error);
		// A failed page is stepped back too, so the next load asks for it again.
		activity.page--;
		ToastUtil.showError(activity.getApplicationContext(), status, error);
	}

	@Override
	public final void onBangumisLoaded(List<Bangumi> result) {
		super.onBangumisLoaded(result);
		// An empty page means there is nothing further, so page is stepped back; the next
		// load-more then asks for the same page number again.
		if (result.size() == 0) {
			activity.page--;
			ToastUtil.show(activity.getApplicationContext(),
					R.string.activity_bangumi_online_end);
		} else {
			// Grows the list held by the adapter that the first load built.
			activity.adapter.bangumis.addAll(result);
			activity.adapter.notifyDataSetChanged();
		}
	}

	BangumiRankActivity$ContinueLoadCallback(
			BangumiRankActivity activity) {
		super();
		this.activity = activity;
	}
}
