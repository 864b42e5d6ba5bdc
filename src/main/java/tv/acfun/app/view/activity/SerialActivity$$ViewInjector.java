/*
 * Binds SerialActivity's sticky-header grid and turns a tap on a grid cell into opening
 * BangumiDetailActivity. The tapped position is looked up in the activity's adapter, and the
 * resulting Bangumi goes into a Bundle under "bangumi". The detail screen then starts with a slide
 * transition. reset clears the grid field.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Bangumi;

public class SerialActivity$$ViewInjector {
  public static void inject(Finder finder, final SerialActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // One lookup serves both the field binding and the click listener, so the grid view must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.serial_grid, "field 'serialGrid' and method 'onSerialGridItemClick'");
    target.serialGrid = (StickyGridHeadersGridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
          // Any exception thrown by the lookup or the launch is only printed, so the tap is
          // dropped without crashing the activity.
          try {
            Bangumi bangumi = target.adapter.getBangumi(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bangumi", bangumi);
            IntentHelper.startSlideActivity(target, BangumiDetailActivity.class, bundle);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
  }

  public static void reset(SerialActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.serialGrid = null;
  }
}
