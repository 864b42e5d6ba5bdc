/*
 * Click adapter that holds the cache activity and only calls its confirm handler, with nothing
 * done here itself.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Routes confirm clicks to onOkTextClick, which starts caching and closes the screen.
 */
final class BangumiDetailCacheActivity$$ViewInjector$OnOkTextClick implements View.OnClickListener {
  /**
   * Strong reference, held for as long as the view keeps this listener.
   */
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$OnOkTextClick(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    activity.onOkTextClick();
  }
}
