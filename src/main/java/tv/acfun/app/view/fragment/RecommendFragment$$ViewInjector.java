/*
 * Binds the recommend fragment's views from a layout source: the base fragment's views first, then
 * the staggered grid, whose item clicks go to the fragment's click handler, and the load-more
 * wrapper. Reset clears the same fields.
 */
package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class RecommendFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RecommendFragment target, Object
            source) {
        // Base bindings run first so the inherited views are set before this fragment's own.
        BaseFragment$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recommend_grid,
                "field 'recommendGrid' and method 'onRecommendItemClick'");
        target.recommendGrid = (StaggeredGridView) view;
        ((AdapterView) view).setOnItemClickListener(new RecommendFragment$$ViewInjector$OnRecommendItemClick(target));
        view = finder.findRequiredView(source, R.id.load_more_layout, "field 'loadMoreLayout'");
        target.loadMoreLayout = (LoadMoreLayout) view;
    }

    /**
     * Undoes inject in the same order: base fields first, then the grid and load-more references
     * are nulled, so no views of a torn-down layout stay held.
     */
    public static void reset(RecommendFragment target) {
        BaseFragment$$ViewInjector.reset(target);
        target.recommendGrid = null;
        target.loadMoreLayout = null;
    }
}
