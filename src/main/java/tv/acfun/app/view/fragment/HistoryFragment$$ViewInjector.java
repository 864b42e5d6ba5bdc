/*
 * Binds a HistoryFragment's grid to its view and routes grid item clicks to the fragment. inject
 * runs the base fragment's binding first, and reset clears the grid field after the base reset.
 */
package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;

public class HistoryFragment$$ViewInjector {
    public static void inject(Finder finder, final HistoryFragment target, Object source)
    {
        BaseFragment$$ViewInjector.inject(finder, target, source);
        // The lookup is required, so a layout without history_grid fails here instead of leaving
        // the field null.
        View view = finder.findRequiredView(source, R.id.history_grid, "field 'historyGrid' and method 'onHistoryGridItemClick'");
        target.historyGrid = (GridView) view;
        ((AdapterView<?>) view).setOnItemClickListener(new HistoryFragment$$ViewInjector$OnHistoryGridItemClick(target));
    }

    public static void reset(HistoryFragment target)
    {
        BaseFragment$$ViewInjector.reset(target);
        target.historyGrid = null;
    }
}
