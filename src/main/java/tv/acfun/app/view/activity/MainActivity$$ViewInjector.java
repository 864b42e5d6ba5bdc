/*
 * Binds the main screen's tab grid and pager to the activity's fields and connects each one to a
 * listener built around the activity; reset clears both fields after the base reset.
 */
package tv.acfun.app.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class MainActivity$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source)
    {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        // One lookup serves both the field and the listener, so the description names both; a
        // missing id makes findRequiredView fail with that text.
        View tabGridView = finder.findRequiredView(source, R.id.tab_grid, "field 'tabGrid' and method 'onTabGridItemClick'");
        target.tabGrid = (GridView)tabGridView;
        ((AdapterView)tabGridView).setOnItemClickListener(new MainActivity$$ViewInjector$OnTabGridItemClick(target));
        View mainPagerView = finder.findRequiredView(source, R.id.main_pager, "field 'mainPager' and method 'onMainPagerChange'");
        target.mainPager = (ViewPager)mainPagerView;
        ((ViewPager)mainPagerView).setOnPageChangeListener(new MainActivity$$ViewInjector$OnMainPagerChange(target));
    }

    public static void reset(MainActivity target)
    {
        BaseActivity$$ViewInjector.reset(target);
        target.tabGrid = null;
        target.mainPager = null;
    }
}
