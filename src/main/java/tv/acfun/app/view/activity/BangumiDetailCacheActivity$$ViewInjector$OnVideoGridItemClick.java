/*
 * Item-click adapter for the cache screen's video grid that hands every tap to the activity.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards grid item clicks to onVideoGridItemClick, passing only the position; the view and id
 * are dropped.
 */
final class BangumiDetailCacheActivity$$ViewInjector$OnVideoGridItemClick implements AdapterView.OnItemClickListener {
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$OnVideoGridItemClick(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The position is zero-based and counts grid items as shown, so the first video is 0.
    activity.onVideoGridItemClick(position);
  }
}
