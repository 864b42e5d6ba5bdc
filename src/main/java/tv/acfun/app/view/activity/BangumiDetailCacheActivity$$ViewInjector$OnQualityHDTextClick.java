/*
 * Click adapter that holds the cache activity and calls its HD quality handler, with no other work
 * of its own.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Routes clicks on the HD quality text to onQualityHDTextClick.
 */
final class BangumiDetailCacheActivity$$ViewInjector$OnQualityHDTextClick implements View.OnClickListener {
  /**
   * Strong reference, held for as long as the view keeps this listener.
   */
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$OnQualityHDTextClick(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    activity.onQualityHDTextClick();
  }
}
