package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;

/**
 * Binds the history grid and attaches its item click listener.
 */
public class HistoryFragment$$ViewInjector {
    public static void inject(Finder paramFinder, final HistoryFragment target, Object paramObject)
    {
        // Base fragment bindings run first, then this fragment's own.
        BaseFragment$$ViewInjector.inject(paramFinder, target, paramObject);
        // Fails with this description if history_grid is absent from the layout.
        View view = paramFinder.findRequiredView(paramObject, R.id.history_grid, "field 'historyGrid' and method 'onHistoryGridItemClick'");
        target.historyGrid = (GridView) view;
        ((AdapterView<?>) view).setOnItemClickListener(new HistoryFragment$$ViewInjector$OnHistoryGridItemClick(target));
    }

    public static void reset(HistoryFragment paramHistoryFragment)
    {
        BaseFragment$$ViewInjector.reset(paramHistoryFragment);
        // Only the view field is cleared. The listener stays on the old view, and the adapter
        // field is kept.
        paramHistoryFragment.historyGrid = null;
    }
}
