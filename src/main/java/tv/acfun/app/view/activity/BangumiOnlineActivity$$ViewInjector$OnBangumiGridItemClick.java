/*
 * Item-click adapter for the online screen's bangumi grid that hands every tap to the activity.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards grid item clicks to onBangumiGridItemClick with only the position, which opens that
 * bangumi's detail screen.
 */
final class BangumiOnlineActivity$$ViewInjector$OnBangumiGridItemClick implements AdapterView.OnItemClickListener {
  final BangumiOnlineActivity activity;
  BangumiOnlineActivity$$ViewInjector$OnBangumiGridItemClick(BangumiOnlineActivity activity) {
    this.activity = activity;
  }
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The position is zero-based, and the activity resolves it to a bangumi itself.
    activity.onBangumiGridItemClick(position);
  }
}
