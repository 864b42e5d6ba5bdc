package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.view.widget.DropDownSelectorList;
import tv.acfun.app.view.widget.LoadMoreLayout;

/**
 * Binds this activity's views after the base class's views, and attaches the grid click handler.
 */
public class BangumiRankActivity$$ViewInjector {

	public static void inject(
			Finder finder, BangumiRankActivity bangumirankactivity,
			Object obj) {
		BaseActivity$$ViewInjector.inject(finder, bangumirankactivity, obj);
		// findRequiredView fails when the id is missing from the layout. The description string
		// names the field and method in that failure.
		View view = finder.findRequiredView(obj, R.id.bangumi_rank_gird,
				"field 'bangumiRankGrid' and method 'onBangumiGridItemClick'");
		bangumirankactivity.bangumiRankGrid = (StaggeredGridView) view;
		((AdapterView) view)
				.setOnItemClickListener(new BangumiRankActivity$$ViewInjector$1(
						bangumirankactivity));
		bangumirankactivity.loadMoreLayout = (LoadMoreLayout) finder
				.findRequiredView(obj, R.id.load_more_layout, "field 'loadMoreLayout'");
		bangumirankactivity.dropDownSelectorList = (DropDownSelectorList) finder
				.findRequiredView(obj, R.id.drop_down_list, "field 'dropDownSelectorList'");
		bangumirankactivity.shader = finder.findRequiredView(obj, R.id.shader,
				"field 'shader'");
	}

	/**
	 * Clears every field set by inject, after the base class's reset, so no view is still held
	 * once reset has run.
	 */
	public static void reset(BangumiRankActivity bangumirankactivity) {
		BaseActivity$$ViewInjector.reset(bangumirankactivity);
		bangumirankactivity.bangumiRankGrid = null;
		bangumirankactivity.loadMoreLayout = null;
		bangumirankactivity.dropDownSelectorList = null;
		bangumirankactivity.shader = null;
	}
}
