/*
 * Binds the category screen and wires its two click handlers. Tapping a grid item opens a screen
 * chosen by the category id. Tapping the search icon opens search results for the typed text, or
 * shows a validation toast when the text is empty. The item handler reads categoryAdapter from the
 * fragment, and that field is set only after categories load, so taps work only once the grid has
 * been filled through it.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Search;
import tv.acfun.app.view.activity.BangumiOnlineActivity;
import tv.acfun.app.view.activity.SerialActivity;

public class CategoryFragment$$ViewInjector
{
    public static void inject(Finder finder, final CategoryFragment target, Object source)
    {
        BaseFragment$$ViewInjector.inject(finder, target, source);
        // One lookup serves both the field and the item listener, and the description names both
        // for the error raised when the view is missing.
        View view = finder.findRequiredView(source, R.id.category_grid, "field 'categoryGrid' and method 'onCategoryGirdItemClick'");
        target.categoryGrid = (GridView) view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Bundle bundle = new Bundle();
                // The position indexes the adapter that was set on this grid, so it maps straight
                // to a loaded category.
                Category category = target.categoryAdapter.getCategory(position);
                // Two ids get their own screen. For 421712, the online list opens with an empty
                // query and sort value 1. For 421713, the serial screen opens with no extras. Any
                // other id passes the whole category to the online list.
                switch (category.getCid())
                {
                    case 421712:
                    {
                        Search search = new Search();
                        search.setSort(1);
                        search.setQuery("");
                        bundle.putSerializable("search", search);
                        IntentHelper.startSlideActivity(target.getActivity(), BangumiOnlineActivity.class, bundle);
                        break;
                    }
                    case 421713:
                        IntentHelper.startSlideActivity(target.getActivity(), SerialActivity.class);
                        break;
                    default:
                        bundle.putSerializable("category", category);
                        IntentHelper.startSlideActivity(target.getActivity(), BangumiOnlineActivity.class, bundle);
                        break;
                }
            }
        });
        target.searchEdit = (EditText) finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
        // The search icon is not stored in a field; only its click listener is attached.
        finder.findRequiredView(source, R.id.search_image, "method 'onSearchImageClick'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                Search search = new Search();
                // The query is the raw text, so a string of spaces passes the emptiness check and
                // is sent on unchanged.
                search.setQuery(target.searchEdit.getText().toString());
                if (TextUtils.isEmpty(search.getQuery()))
                {
                    ToastUtil.show(target.getActivity().getApplicationContext(), R.string.fragment_category_searchvalidation);
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search", search);
                    IntentHelper.startSlideActivity(target.getActivity(), BangumiOnlineActivity.class, bundle);
                }
            }
        });
    }

    public static void reset(CategoryFragment target)
    {
        // Only the two fields are cleared; the listeners set in inject stay attached to the views.
        BaseFragment$$ViewInjector.reset(target);
        target.categoryGrid = null;
        target.searchEdit = null;
    }
}
