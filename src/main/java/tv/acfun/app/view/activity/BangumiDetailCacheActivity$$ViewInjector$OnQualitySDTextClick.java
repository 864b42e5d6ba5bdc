/*
 * Click adapter that holds the cache activity and calls its SD quality handler, with no other work
 * of its own.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Routes clicks on the SD quality text to onQualitySDTextClick.
 */
final class BangumiDetailCacheActivity$$ViewInjector$OnQualitySDTextClick implements View.OnClickListener {
  /**
   * Strong reference, held for as long as the view keeps this listener.
   */
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$OnQualitySDTextClick(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    activity.onQualitySDTextClick();
  }
}
