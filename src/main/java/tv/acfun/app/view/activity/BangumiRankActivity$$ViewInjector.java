/*
 * Binds BangumiRankActivity's views after the base activity's injection has run. Each view is
 * looked up by id in the source, cast to its field type and stored on the target. The grid also
 * gets an item-click listener that holds the target. reset first runs the base reset and then
 * nulls the same four fields.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.view.widget.DropDownSelectorList;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class BangumiRankActivity$$ViewInjector {

	public static void inject(
			Finder finder, BangumiRankActivity target,
			Object source) {
		BaseActivity$$ViewInjector.inject(finder, target, source);
		// findRequiredView fails when the view is absent, and the text names the field and method
		// for the error.
		View view = finder.findRequiredView(source, R.id.bangumi_rank_gird,
				"field 'bangumiRankGrid' and method 'onBangumiGridItemClick'");
		target.bangumiRankGrid = (StaggeredGridView) view;
		((AdapterView) view)
				.setOnItemClickListener(new BangumiRankActivity$$ViewInjector$OnBangumiGridItemClick(
						target));
		target.loadMoreLayout = (LoadMoreLayout) finder
				.findRequiredView(source, R.id.load_more_layout, "field 'loadMoreLayout'");
		target.dropDownSelectorList = (DropDownSelectorList) finder
				.findRequiredView(source, R.id.drop_down_list, "field 'dropDownSelectorList'");
		target.shader = finder.findRequiredView(source, R.id.shader,
				"field 'shader'");
	}

	/**
	 * Clears the references so the views are not kept after the activity lets them go.
	 */
	public static void reset(BangumiRankActivity target) {
		BaseActivity$$ViewInjector.reset(target);
		target.bangumiRankGrid = null;
		target.loadMoreLayout = null;
		target.dropDownSelectorList = null;
		target.shader = null;
	}
}
