/*
 * Binds the favourites grid and its item click handler. The handler clears the favourite's new
 * flag, stamps the current time as its click time and saves the favourite before opening the
 * detail screen for its bangumi. reset nulls the grid field only.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;

import java.util.Date;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.view.activity.BangumiDetailActivity;

public class FavouriteFragment$$ViewInjector
{
    public static void inject(Finder finder, final FavouriteFragment target, Object source)
    {
        BaseFragment$$ViewInjector.inject(finder, target, source);
        View view = finder.findRequiredView(source, R.id.favourite_grid, "field 'favouriteGrid' and method 'onFavouriteGridItemClick'");
        target.favouriteGrid = (GridView) view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // favouriteAdapter is the one FavouriteFragment builds in onResume, so the
                // position matches the sorted order on screen.
                Favourite favourite = target.favouriteAdapter.getFavourite(position);
                // With the flag cleared and the time set, the item sorts among the plain
                // favourites by this latest click the next time the list is sorted.
                favourite.setHasNew(false);
                favourite.setClickTime(new Date());
                // The save happens before the detail screen opens, so the fragment's reload in
                // onResume reads the updated row.
                DBHelper.getInstance().save(favourite);
                Bundle bundle = new Bundle();
                // Only the bangumi is passed on, under the key bangumi.
                bundle.putSerializable("bangumi", favourite.getBangumi());
                IntentHelper.startSlideActivity(target.getActivity(), BangumiDetailActivity.class, bundle);
            }
        });
    }

    public static void reset(FavouriteFragment target)
    {
        BaseFragment$$ViewInjector.reset(target);
        target.favouriteGrid = null;
    }
}
