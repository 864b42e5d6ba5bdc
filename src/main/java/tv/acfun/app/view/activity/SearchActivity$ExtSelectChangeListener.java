/*
 * Applies an option picked in the drop-down to the shared Search and reruns the search. The id of
 * the currently selected header decides whether position indexes the sort labels and Search.SORT
 * or the content labels and Search.SEARCH_CONTENT. The header text and its remembered selection
 * are updated to match.
 */
package tv.acfun.app.view.activity;

import android.text.TextUtils;

import tv.acfun.animation.R;
import tv.acfun.app.model.bean.Search;
import tv.acfun.app.view.widget.DropDownOptionList$OnSelectListener;

/**
 * 回调接口实现类:下拉列表选项被选定时，更新列表显示
 *
 */
class SearchActivity$ExtSelectChangeListener implements DropDownOptionList$OnSelectListener {

	final SearchActivity activity;

	SearchActivity$ExtSelectChangeListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSelect(int position) {
		switch (activity.dropDownOptionList.selectedHeader.getId())
		{
		case R.id.order_by_select: 
			activity.viewHolder.orderByText.setText(activity.orderByLabels.get(position));
			activity.search.setSort(Search.SORT[position]);
			activity.dropDownOptionList.setHeaderSelection(activity.viewHolder.orderBySelectLayout.getId(), position);
			break;

		case R.id.search_content_select: 
			activity.dropDownOptionList.setHeaderSelection(activity.viewHolder.searchContentSelect.getId(), position);
			activity.viewHolder.searchContentText.setText(activity.searchContentLabels.get(position));
			activity.search.setSortType(Search.SEARCH_CONTENT[position]);
			break;
		}
		activity.search.setQuery(activity.searchText.getText().toString());
		// With an empty box the option is only stored. Otherwise the search restarts at page 1 as
		// a first load, so its results replace the list.
		if (!TextUtils.isEmpty(activity.search.getQuery()))
		{
			activity.pageIndex = 1;
			activity.firstLoad = true;
			activity.doSearch();
		}
	}
}
