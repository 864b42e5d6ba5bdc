/*
 * Binds SearchActivity's view fields and two click handlers from a layout source through
 * ButterKnife's Finder, and clears them again. inject first runs the base activity's binding, then
 * finds each view by resource id and casts it to its field's type; the quoted text names the field
 * or method in the error findRequiredView raises when an id is missing. reset runs the base reset,
 * then nulls the same six fields.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.view.widget.DropDownOptionList;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class SearchActivity$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, SearchActivity target, Object source)
	{
		BaseActivity$$ViewInjector.inject(finder, target, source);
		target.loadMoreLayout = (LoadMoreLayout)finder.findRequiredView(source, R.id.load_more_content, "field 'loadMoreLayout'");
		target.searchText = (EditText)finder.findRequiredView(source, R.id.search_text, "field 'searchText'");
		target.dropDownOptionList = (DropDownOptionList)finder.findRequiredView(source, R.id.drop_down_list, "field 'dropDownOptionList'");
		target.shader = finder.findRequiredView(source, R.id.shader, "field 'shader'");
		// One lookup serves both the list field and its item-click handler, so the same view is
		// cast to ListView for the field and to AdapterView for the listener.
		View view = finder.findRequiredView(source, R.id.unified_simple_content_list, "field 'singleTypeResultList' and method 'onBangumiListItemClick'");
		target.singleTypeResultList = (ListView)view;
		((AdapterView)view).setOnItemClickListener(new SearchActivity$$ViewInjector$OnBangumiListItemClick(target));
		target.contentView = (ViewGroup)finder.findRequiredView(source, R.id.content, "field 'contentView'");
		// The search icon is not kept in a field; only its click listener is attached.
		finder.findRequiredView(source, R.id.search_icon, "method 'onSearchClick'").setOnClickListener(new SearchActivity$$ViewInjector$OnSearchClick(target));
	}

	public static void reset(SearchActivity target)
	{
		BaseActivity$$ViewInjector.reset(target);
		target.loadMoreLayout = null;
		target.searchText = null;
		target.dropDownOptionList = null;
		target.shader = null;
		target.singleTypeResultList = null;
		target.contentView = null;
	}
}
