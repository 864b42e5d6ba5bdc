/*
 * Shows saved favourites in a grid. Every resume reloads them from the database, so changes saved
 * by the click handler show up when the user comes back. The loaded rows are sorted with
 * ExtComparator and wrapped in a new favouriteAdapter each time, and the click handler reads from
 * that adapter by position.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.InjectView;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment;
import tv.acfun.app.control.adapter.FavouriteItemAdapter;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;

public class FavouriteFragment extends BaseFragment
{
	public static FavouriteFragment newInstance()
	{
		return new FavouriteFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_favourite, container, false);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Loading is shown first, then replaced by the empty or content state in the same call,
		// since the database read here runs synchronously.
		layoutHolder.showLoading();
		List<Favourite> list = DBHelper.getInstance().findAll(Selector.from(Favourite.class));
		if (list.size() == 0)
		{
			// An empty result shows the empty state and skips sorting and the adapter entirely.
			layoutHolder.showEmpty();
		}
		else
		{
			layoutHolder.showContent();
			Collections.sort(list, new ExtComparator());
			favouriteAdapter = new FavouriteItemAdapter(getActivity().getApplicationContext(), list);
			favouriteGrid.setAdapter(favouriteAdapter);
		}
	}

	@InjectView(R.id.favourite_grid)
	GridView favouriteGrid;

	FavouriteItemAdapter favouriteAdapter;

	// favourites with new episodes first, then the most recently clicked
	private class ExtComparator implements Comparator
	{
		@Override
		public int compare(Object lhs, Object rhs)
		{
			Favourite a = (Favourite) lhs;
			Favourite b = (Favourite) rhs;
			Date aDate = a.getClickTime();
			Date bDate = b.getClickTime();

			if (a.isHasNew() && !b.isHasNew())
			{
				return -1;
			}
			else if (!a.isHasNew() && b.isHasNew())
			{
				return 1;
			}
			else
			{
				// Both click times are used when the flags match, so every stored favourite needs
				// a non-null click time. For example, a favourite clicked yesterday comes before
				// one clicked last week.
				if (aDate.before(bDate))
				{
					return 1;
				}
				else if (aDate.after(bDate))
				{
					return -1;
				}
				else
				{
					// Equal times compare as equal, so the order stays consistent for
					// Collections.sort.
					return 0;
				}
			}
		}
	}
}
