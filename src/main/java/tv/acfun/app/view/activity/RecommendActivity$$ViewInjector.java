/*
 * Binds RecommendActivity's layout views to its fields by resource id, and makes a tap on a grid
 * item open a screen chosen by that item. inject first runs the base activity's binder, so
 * inherited fields are bound before these. Each lookup goes through findRequiredView with a text
 * naming the field it fills. reset runs the base reset and then nulls the same four fields.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.view.widget.DropDownSelectorList;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class RecommendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommendActivity activity, Object source) {
    BaseActivity$$ViewInjector.inject(finder, activity, source);
    activity.dropDownSelectorList = (DropDownSelectorList) finder.findRequiredView(source, R.id.drop_down_list, "field 'dropDownSelectorList'");
    // The grid is looked up once and serves both as the recommendGrid field and as the view that
    // gets the click listener.
    View view = finder.findRequiredView(source, R.id.recommend_grid, "field 'recommendGrid' and method 'onRecommendItemClick'");
    activity.recommendGrid = (StaggeredGridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped item is read from the grid's own adapter by position, so that adapter must
        // hold Recommend objects for the cast to succeed.
        Recommend item = (Recommend) adapterView.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        // The opened screen can read the item from the bundle under the key "recommend".
        bundle.putSerializable("recommend", item);
        // the recommend's config decides which screen opens it
        switch (item.getConfig()) {
          case 1:
            IntentHelper.startSlideActivity(activity, BangumiDetailActivity.class, bundle);
            break;
          case 2:
            IntentHelper.startSlideActivity(activity, BangumiOnlineActivity.class, bundle);
            break;
          case 3:
            IntentHelper.startSlideActivity(activity, RecommendWebActivity.class, bundle);
            break;
          // Any other config value, such as 0 or 4, opens nothing.
          default:
            break;
        }
      }
    });
    activity.loadMoreLayout = (LoadMoreLayout) finder.findRequiredView(source, R.id.load_more_layout, "field 'loadMoreLayout'");
    activity.shader = finder.findRequiredView(source, R.id.shader, "field 'shader'");
  }

  public static void reset(RecommendActivity activity) {
    BaseActivity$$ViewInjector.reset(activity);
    activity.dropDownSelectorList = null;
    activity.recommendGrid = null;
    activity.loadMoreLayout = null;
    activity.shader = null;
  }
}
