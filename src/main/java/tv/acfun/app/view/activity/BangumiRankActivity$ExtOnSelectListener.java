/*
 * Restarts paging when a drop-down option is chosen: resetting page to 0 and firstLoad to true
 * makes loadData fetch page 1 through a fresh first-load callback.
 */
package tv.acfun.app.view.activity;

import tv.acfun.app.view.widget.DropDownSelectorList$OnSelectListener;

class BangumiRankActivity$ExtOnSelectListener implements DropDownSelectorList$OnSelectListener {
	
	final BangumiRankActivity activity;

	@Override
    public final void onSelect()
    {
        activity.firstLoad = true;
        activity.page = 0;
        activity.loadData();
    }

	BangumiRankActivity$ExtOnSelectListener(BangumiRankActivity activity) {
		super();
		this.activity = activity;
	}
}
