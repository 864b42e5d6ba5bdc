/*
 * Wires CacheBangumiActivity's views after the base activity's bindings are done. It looks up the
 * cache list and four image buttons in the source and keeps the list on the target. It then
 * attaches listener objects built around the target: an item-click listener on the list and a
 * click listener on each button. reset clears the base bindings and the list field.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class CacheBangumiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CacheBangumiActivity target, Object source) {
    // The base bindings run first, so inherited fields are set before this class's own views are
    // handled.
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view =
        finder.findRequiredView(source, R.id.cache_bangumi_list, "field 'cacheBangumiList' and method 'onCacheListItemClick'");
    target.cacheBangumiList = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new CacheBangumiActivity$$ViewInjector$OnCacheListItemClick(target)
    );
    finder.findRequiredView(source, R.id.start_image, "method 'onStartClick'").setOnClickListener(
      new CacheBangumiActivity$$ViewInjector$OnStartClick(target)
    );
    finder.findRequiredView(source, R.id.pause_image, "method 'onPauseClick'").setOnClickListener(
      new CacheBangumiActivity$$ViewInjector$OnPauseClick(target)
    );
    finder.findRequiredView(source, R.id.delete_image, "method 'onDeleteClick'").setOnClickListener(
      new CacheBangumiActivity$$ViewInjector$OnDeleteClick(target)
    );
    finder.findRequiredView(source, R.id.selectall_image, "method 'onSelecteAllClick'").setOnClickListener(
      new CacheBangumiActivity$$ViewInjector$OnSelectAllClick(target)
    );
  }

  public static void reset(CacheBangumiActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    // Only the list field is cleared, because it is the only view this class keeps on the target.
    target.cacheBangumiList = null;
  }
}
