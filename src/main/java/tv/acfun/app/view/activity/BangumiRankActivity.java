/*
 * Lists bangumi either as latest updates or as a rank, chosen by the "category" intent extra, in a
 * paged grid. A drop-down filters by content type. initLayoutHolder sets up the drop-down, the
 * action bar and load-more, then starts the first load. loadData advances page, picks the
 * first-load or continue callback from firstLoad, maps the selected drop-down position to a
 * type-id array and sends the request. The callback classes change page, firstLoad and adapter
 * directly.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.etsy.android.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.BangumiOnlineItemAdapter;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.view.widget.DropDownSelectorList;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class BangumiRankActivity extends BaseActivity {
	@InjectView(R.id.bangumi_rank_gird)
	StaggeredGridView bangumiRankGrid;
	BangumiOnlineItemAdapter adapter;
	@InjectView(R.id.load_more_layout)
	LoadMoreLayout loadMoreLayout;

	/**
	 * Last page number requested; it is 0 before any load and is incremented before use, so the
	 * first request asks for page 1.
	 */
	int page = 0;
	/**
	 * Chooses which callback loadData uses: true means the result replaces the grid's adapter.
	 */
	boolean firstLoad = true;

	// 2: latest updates, 3: rank
	private int category;

	@InjectView(R.id.drop_down_list)
	public DropDownSelectorList dropDownSelectorList;
	private List<String> contentNames;

	@InjectView(R.id.shader)
	public View shader;

	// The callback classes reach the inherited layout holder through these
	static void showLoadingState(BangumiRankActivity activity) {
		activity.layoutHolder.showLoading();
	}

	static void showEmptyState(BangumiRankActivity activity) {
		activity.layoutHolder.showEmpty();
	}

	static void showContentState(BangumiRankActivity activity) {
		activity.layoutHolder.showContent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bangumi_rank);
	}

	@Override
	protected final void initLayoutHolder(Bundle savedInstanceState) {
		super.initLayoutHolder(savedInstanceState);

		// Defaults to 2 when the intent carries no extra.
		category = getIntent().getIntExtra("category", 2);

		contentNames = new ArrayList<String>();
		for (String name : getResources().getStringArray(R.array.content_list)) {
			contentNames.add(name);
		}
		dropDownSelectorList.setOptions(contentNames);
		dropDownSelectorList.selectListener = new BangumiRankActivity$ExtOnSelectListener(this);
		dropDownSelectorList.toggleListener = new BangumiRankActivity$ExtToggleListener(this);

		// Any category other than 2 gets the rank title.
		if (getActionBar() != null) {
			getActionBar().setTitle(
					category == 2 ? R.string.fragment_category_update
							: R.string.fragment_category_rank);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}

		loadMoreLayout.callback = new BangumiRankActivity$LoadMoreCallback(this);
		// Runs after the drop-down is set up, because loadData reads its selected position.
		loadData();

	}

	/**
	 * page is advanced before the request is sent; ContinueLoadCallback steps it back when a page
	 * comes back empty or fails.
	 */
	final void loadData() {
		page++;
		BangumisCallback callback;
		if (firstLoad) {
			callback = new BangumiRankActivity$FirstLoadCallback(this);
		} else {
			callback = new BangumiRankActivity$ContinueLoadCallback(this);
		}
		int[] filter = null;
		// Positions 0, 1 and 2 map to three int-array resources of type ids.
		switch (dropDownSelectorList.adapter.selectedPosition) {
		case 0:
			filter = this.getResources().getIntArray(R.array.all_category_type);
			break;
		case 1:
			filter = this.getResources().getIntArray(R.array.animation_content_type);
			break;
		case 2:
			filter = this.getResources().getIntArray(R.array.movie_content_type);
			break;
		}
		switch (category) {
		case 2: {
			ApiHelper helper = ApiHelper.getInstance(getApplicationContext());
			// Builds the latest-updates URL by hand from the root URL and page number, then
			// appends one type parameter for each filter value.
			StringBuilder builder = new StringBuilder(helper.domainHelper.getRootUrl()
					+ "/bangumi/page?pageNo=" + page);
			for (int type : filter) {
				ApiHelper.appendParam(builder, true, "type", String.valueOf(type));
			}
			helper.request(this.requestTag, builder.toString(), callback);
			break;
		}
		// The rank request leaves URL building to getBangumiRank; other category values send no
		// request.
		case 3:
			ApiHelper.getInstance(getApplicationContext()).getBangumiRank(this.requestTag, page,
					filter, callback);
			break;
		}
	}
}
