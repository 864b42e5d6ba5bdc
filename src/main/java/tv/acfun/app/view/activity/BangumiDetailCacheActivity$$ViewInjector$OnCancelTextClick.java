/*
 * Click adapter that holds the cache activity and only calls its cancel handler, with no logic of
 * its own.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Routes cancel clicks to onCancelTextClick, which acts like the back key.
 */
final class BangumiDetailCacheActivity$$ViewInjector$OnCancelTextClick implements View.OnClickListener {
  /**
   * Strong reference, held for as long as the view keeps this listener.
   */
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$OnCancelTextClick(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    activity.onCancelTextClick();
  }
}
