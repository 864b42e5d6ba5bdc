/*
 * Item-click handler on the rank grid that looks up the tapped Bangumi in the activity's adapter
 * and opens its detail screen.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Bangumi;

/**
 * Opens BangumiDetailActivity for the tapped grid item, passing its Bangumi under the "bangumi"
 * key.
 */
final class BangumiRankActivity$$ViewInjector$OnBangumiGridItemClick implements
		AdapterView.OnItemClickListener {

	final BangumiRankActivity activity;

	BangumiRankActivity$$ViewInjector$OnBangumiGridItemClick(BangumiRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long rowId) {
		// The position is used directly as the adapter index, and rowId is ignored.
		Bangumi bangumi = activity.adapter.getBangumi(position);
		Bundle data = new Bundle();
		// putSerializable accepts it because Bangumi is Serializable. The detail screen reads it
		// back under this key.
		data.putSerializable("bangumi", bangumi);
		IntentHelper.startSlideActivity(activity, BangumiDetailActivity.class, data);
	}
}
