/*
 * Binds the views of BangumiDetailCacheActivity through ButterKnife. `inject` first runs the base
 * activity's binding. It then looks up the grid and three quality text views by id, stores them in
 * the activity's fields, and attaches listeners that pass grid item clicks and text clicks on to
 * the activity's handler methods. `reset` undoes the field part in the same order.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class BangumiDetailCacheActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BangumiDetailCacheActivity target, Object source) {
    // The base binding runs first, so the inherited views are in place before this activity's own
    // views are looked up.
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The description string names the field and method that need this view, so a layout without
    // this id fails here with that text rather than later with a null field.
    view = finder.findRequiredView(source, R.id.video_grid, "field 'videoGrid' and method 'onVideoGridItemClick'");
    target.videoGrid = (GridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new BangumiDetailCacheActivity$$ViewInjector$OnVideoGridItemClick(target));
    view = finder.findRequiredView(source, R.id.quality_sd_text, "field 'qualitySDText' and method 'onQualitySDTextClick'");
    target.qualitySDText = (TextView) view;
    view.setOnClickListener(new BangumiDetailCacheActivity$$ViewInjector$OnQualitySDTextClick(target));
    view = finder.findRequiredView(source, R.id.quality_hd_text, "field 'qualityHDText' and method 'onQualityHDTextClick'");
    target.qualityHDText = (TextView) view;
    view.setOnClickListener(new BangumiDetailCacheActivity$$ViewInjector$OnQualityHDTextClick(target));
    view = finder.findRequiredView(source, R.id.quality_ud_text, "field 'qualityUDText' and method 'onQualityUDTextClick'");
    target.qualityUDText = (TextView) view;
    view.setOnClickListener(new BangumiDetailCacheActivity$$ViewInjector$OnQualityUDTextClick(target));
    // The confirm and cancel views get only a listener and no field, so `reset` has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.confrim_setting, "method 'onOkTextClick'");
    view.setOnClickListener(new BangumiDetailCacheActivity$$ViewInjector$OnOkTextClick(target));
    view = finder.findRequiredView(source, R.id.cancel_text, "method 'onCancelTextClick'");
    view.setOnClickListener(new BangumiDetailCacheActivity$$ViewInjector$OnCancelTextClick(target));
  }
  /**
   * Clears the four stored views after the base reset, so the activity no longer holds references
   * into the released layout.
   */
  public static void reset(BangumiDetailCacheActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.videoGrid = null;
    target.qualitySDText = null;
    target.qualityHDText = null;
    target.qualityUDText = null;
  }
}
