/*
 * Handles the first page of a listing. It switches the layout to loading when the request starts,
 * to empty on failure or no results, and to content when items arrive. It then builds a new
 * adapter for the grid from those items.
 */
package tv.acfun.app.view.activity;

import java.util.List;

import tv.acfun.app.control.adapter.BangumiOnlineItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;

class BangumiRankActivity$FirstLoadCallback extends BangumisCallback {

	final BangumiRankActivity activity;
	
    @Override
    public final void onStart()
    {
        super.onStart();
        BangumiRankActivity.showLoadingState(activity);
        // Cleared at the start, so any later loadData goes through the continue callback even if
        // this load fails.
        activity.firstLoad = false;
    }

    @Override
    public final void onFailure(int status, String error)
    {
        super.onFailure(status, error);
        BangumiRankActivity.showEmptyState(activity);
        ToastUtil.showError(activity.getApplicationContext(), status, error);
    }

    @Override
    public final void onBangumisLoaded(List<Bangumi> result)
    {
        super.onBangumisLoaded(result);
        if (result.size() == 0)
        {
            BangumiRankActivity.showEmptyState(activity);
            // Returns before an adapter is built, so the grid keeps whatever adapter it had.
            return;
        } else
        {
            BangumiRankActivity.showContentState(activity);
        }
        // Replaces any earlier adapter, which drops pages loaded before a filter change.
        activity.adapter = new BangumiOnlineItemAdapter(activity.getApplicationContext(), result);
        activity.bangumiRankGrid.setAdapter(activity.adapter);
    }
	BangumiRankActivity$FirstLoadCallback(BangumiRankActivity activity) {
		super();
		this.activity = activity;
	}
}
