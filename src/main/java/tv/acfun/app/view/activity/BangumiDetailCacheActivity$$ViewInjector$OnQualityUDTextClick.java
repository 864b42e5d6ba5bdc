/*
 * Click adapter that holds the cache activity and calls its UD quality handler, with no other work
 * of its own.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Routes clicks on the UD quality text to onQualityUDTextClick.
 */
final class BangumiDetailCacheActivity$$ViewInjector$OnQualityUDTextClick implements View.OnClickListener {
  /**
   * Strong reference, held for as long as the view keeps this listener.
   */
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$OnQualityUDTextClick(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    activity.onQualityUDTextClick();
  }
}
