/*
 * Forwards the main pager's selected page index to MainActivity.onMainPagerChange for the one
 * activity passed to the constructor; no other pager event reaches the activity.
 */
package tv.acfun.app.view.activity;

import android.support.v4.view.ViewPager;

/**
 * Only page selection matters; the scroll callbacks are left empty. So the tab highlight changes
 * when a page is selected, not on every scroll step.
 */
final class MainActivity$$ViewInjector$OnMainPagerChange implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainActivity$$ViewInjector$OnMainPagerChange(MainActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The position is passed on as the pager gives it.
     */
    public final void onPageSelected(int position) {
        activity.onMainPagerChange(position);
    }
}
