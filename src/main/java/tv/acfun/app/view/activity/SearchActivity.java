/*
 * Search screen whose query and options feed a paged result list with a load-more footer. Its
 * package-level fields are state that the nested listeners and callbacks read and write: search
 * holds the query, sort and content type, pageIndex the page to fetch, firstLoad which callback
 * doSearch picks, and adapter the shown results. initLayoutHolder fills the labels and the header
 * and wires the listeners. Choosing an option or asking for more then ends in doSearch, which
 * posts a SearchActivity$SearchRunnable carrying search and the chosen callback.
 */
package tv.acfun.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.BangumiOnlineItemAdapter;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Search;
import tv.acfun.app.view.widget.DropDownOptionList;
import tv.acfun.app.view.widget.LoadMoreLayout;
import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;

public class SearchActivity extends BaseActivity {

	@InjectView(R.id.load_more_content)
	LoadMoreLayout loadMoreLayout;
	@InjectView(R.id.search_text)
	EditText searchText;
	@InjectView(R.id.drop_down_list)
	DropDownOptionList dropDownOptionList;
	@InjectView(R.id.shader)
	View shader;
	@InjectView(R.id.unified_simple_content_list)
	ListView singleTypeResultList;
	@InjectView(R.id.content)
	ViewGroup contentView;
	BangumiOnlineItemAdapter adapter;
	/**
	 * Stays true until a first load returns. A failed first load leaves it true, and a new option
	 * choice sets it again.
	 */
	boolean firstLoad = true;
	Search search;
	/**
	 * Starts at 1. Load-more adds one, a failed or empty follow-up page takes it back, and a new
	 * option choice resets it to 1.
	 */
	int pageIndex;
	/**
	 * onSelect uses one position to index this list and Search.SORT, and another to index
	 * searchContentLabels and Search.SEARCH_CONTENT, so each pair must keep the same order.
	 */
	List<String> orderByLabels;
	List<String> searchContentLabels;
	SearchActivity$ViewHolder viewHolder;
	private LoadMoreLayout$ICallback loadMoreCallback;
	private BangumisCallback bangumisCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_search);
	}

	@Override
	protected final void initLayoutHolder(Bundle savedInstanceState) {
		super.initLayoutHolder(savedInstanceState);
		search = new Search();
		pageIndex = 1;
		orderByLabels = new ArrayList<>();
		orderByLabels.add(getString(R.string.activity_search_order_by_score));
		orderByLabels.add(getString(R.string.activity_search_order_by_release_date));
		orderByLabels.add(getString(R.string.activity_search_order_by_views));
		orderByLabels.add(getString(R.string.activity_search_order_by_comments));
		searchContentLabels = new ArrayList<>();
		searchContentLabels.add(getResources().getString(R.string.common_all_content));
		searchContentLabels.add(getResources().getString(R.string.commen_bangumi_animation));
		searchContentLabels.add(getResources().getString(R.string.commen_bangumi_video));
		// Defaults to the first sort and the first content type, matching the first labels shown
		// in the header below.
		search.setSort(Search.SORT[0]);
		search.setSortType(Search.SEARCH_CONTENT[0]);
		loadMoreCallback = new SearchActivity$ExtLoadMoreCallback(this);
		loadMoreLayout.callback = loadMoreCallback;

		View dropDownHeaderView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.widget_search_drop_down_header, null);
		viewHolder = new SearchActivity$ViewHolder(this, dropDownHeaderView);

		dropDownOptionList.anchorView = dropDownHeaderView;
		dropDownOptionList.addView(dropDownHeaderView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams dropDownParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The panel at child 1 sits under the header only if the header's root view has an id for
		// this rule.
		dropDownParams.addRule(RelativeLayout.BELOW, dropDownHeaderView.getId());
		dropDownOptionList.dropDownLayout.setLayoutParams(dropDownParams);
		dropDownOptionList.addView(dropDownOptionList.dropDownLayout, 1, dropDownParams);
		dropDownOptionList.invalidate();
		// Only the sort and content headers get option lists; each list's labels are what the
		// panel shows for that header.
		dropDownOptionList.bindHeader(viewHolder.orderBySelectLayout, orderByLabels);
		dropDownOptionList.bindHeader(viewHolder.searchContentSelect, searchContentLabels);

		// 设置列表框初始状态
		viewHolder.orderByText.setText(orderByLabels.get(0));
		viewHolder.searchContentText.setText(searchContentLabels.get(0));
		dropDownOptionList.selectListener = new SearchActivity$ExtSelectChangeListener(this);
		dropDownOptionList.toggleListener = new SearchActivity$ExtToggleListener(this);

		if (null != getActionBar()) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
		setTitle(R.string.search_label);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drop-down and leaves the screen only when it is already
		// closed.
		if (dropDownOptionList.expanded) {
			dropDownOptionList.toggle();
		} else {
			super.onBackPressed();
		}
	}

	final void doSearch() {
		// The callback is chosen before the empty-query check, so with an empty query it is stored
		// but no request is made.
		this.bangumisCallback = firstLoad ? new SearchActivity$FirstLoadCallback(this)
				: new SearchActivity$ContinueLoadCallback(this);
		if (!TextUtils.isEmpty(search.getQuery())) {
			searchText.setText(search.getQuery());
			// 点击搜索，软键盘隐藏
			if (getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					searchText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// The new Handler is tied to the calling thread's looper, so the request starts on a
			// later turn of that loop rather than inside this call.
			new Handler().post(new SearchActivity$SearchRunnable(this, search, bangumisCallback));
		}
	}
}
