/*
 * Passes the load-more layout's request for more items to loadData.
 */
package tv.acfun.app.view.activity;

import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

class BangumiRankActivity$LoadMoreCallback implements LoadMoreLayout$ICallback {

	final BangumiRankActivity activity;

    @Override
    public final void onLoadMore()
    {
        activity.loadData();
    }

    BangumiRankActivity$LoadMoreCallback(BangumiRankActivity activity) {
		super();
		this.activity = activity;
	}
}
