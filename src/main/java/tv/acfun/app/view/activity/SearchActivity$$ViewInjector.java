package tv.acfun.app.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import tv.acfun.animation.R;
import tv.acfun.app.view.widget.DropDownOptionList;
import tv.acfun.app.view.widget.LoadMoreLayout;

/**
 * Binds SearchActivity's views and its two click handlers.
 */
public class SearchActivity$$ViewInjector
{

	/**
	 * findRequiredView throws, using the given description, if an id is missing from the layout.
	 */
	public static void inject(butterknife.ButterKnife.Finder finder, SearchActivity searchactivity, Object obj)
	{
		// Base class views are bound first, so subclass code can rely on them.
		tv.acfun.app.base.BaseActivity$$ViewInjector.inject(finder, searchactivity, obj);
		searchactivity.loadMoreLayout = (LoadMoreLayout)finder.findRequiredView(obj, R.id.load_more_content, "field 'loadMoreLayout'");
		searchactivity.searchText = (EditText)finder.findRequiredView(obj, R.id.search_text, "field 'searchText'");
		searchactivity.dropDownOptionList = (DropDownOptionList)finder.findRequiredView(obj, R.id.drop_down_list, "field 'dropDownOptionList'");
		searchactivity.shader = finder.findRequiredView(obj, R.id.shader, "field 'shader'");
		// The list is both a field and a click target, so one lookup does both.
		View view = finder.findRequiredView(obj, R.id.unified_simple_content_list, "field 'singleTypeResultList' and method 'onBangumiListItemClick'");
		searchactivity.singleTypeResultList = (ListView)view;
		((AdapterView)view).setOnItemClickListener(new SearchActivity$$ViewInjector$1(searchactivity));
		searchactivity.contentView = (ViewGroup)finder.findRequiredView(obj, R.id.content, "field 'contentView'");
		// The search icon has no field and only gets the click handler.
		finder.findRequiredView(obj, R.id.search_icon, "method 'onSearchClick'").setOnClickListener(new SearchActivity$$ViewInjector$2(searchactivity));
	}

	/**
	 * Clears the view fields set by inject, base fields first; the click listeners stay on the
	 * views.
	 */
	public static void reset(SearchActivity searchactivity)
	{
		tv.acfun.app.base.BaseActivity$$ViewInjector.reset(searchactivity);
		searchactivity.loadMoreLayout = null;
		searchactivity.searchText = null;
		searchactivity.dropDownOptionList = null;
		searchactivity.shader = null;
		searchactivity.singleTypeResultList = null;
		searchactivity.contentView = null;
	}
}
