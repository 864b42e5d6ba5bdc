/*
 * Binds BangumiOnlineActivity's grid and load-more layout by id after the base activity's binding,
 * and passes grid item clicks on to `onBangumiGridItemClick`. `reset` clears both fields after the
 * base reset.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class BangumiOnlineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BangumiOnlineActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bangumi_grid, "field 'bangumiGrid' and method 'onBangumiGridItemClick'");
    target.bangumiGrid = (GridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new BangumiOnlineActivity$$ViewInjector$OnBangumiGridItemClick(target));
    target.loadMoreLayout = (LoadMoreLayout) finder.findRequiredView(source, R.id.load_more_layout, "field 'loadMoreLayout'");
  }
  public static void reset(BangumiOnlineActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.bangumiGrid = null;
    target.loadMoreLayout = null;
  }
}
