/*
 * Binds the cache screen's views onto a CacheVideoActivity through ButterKnife's Finder. The base
 * activity's bindings come first, then the list field, and then the click handlers for the list
 * and four image buttons; each handler is a small listener that holds the activity.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class CacheVideoActivity$$ViewInjector {
  public static void inject(Finder finder, final CacheVideoActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted text names the binding in the error ButterKnife raises when this id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.cache_video_list, "field 'cacheVideoList' and method 'onCacheVideoListItemClick'");
    target.cacheVideoList = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new ListItemClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.start_image, "method 'onStartClick'");
    view.setOnClickListener(
      new StartClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.pause_image, "method 'onPauseClick'");
    view.setOnClickListener(
      new PauseClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.delete_image, "method 'onDeleteClick'");
    view.setOnClickListener(
      new DeleteClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.selectall_image, "method 'onSelecteAllClick'");
    view.setOnClickListener(
      new SelectAllClickListener(target)
    );
  }

  /**
   * Only the list is stored as a field, and the listeners live on the views, so the list is all
   * this clears beyond the base reset.
   */
  public static void reset(CacheVideoActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.cacheVideoList = null;
  }
}
