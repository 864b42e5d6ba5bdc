package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Routes cancel clicks to onCancelTextClick, which acts like the back key.
 */
final class BangumiDetailCacheActivity$$ViewInjector$6 implements View.OnClickListener {
  final BangumiDetailCacheActivity activity;
  BangumiDetailCacheActivity$$ViewInjector$6(BangumiDetailCacheActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    activity.onCancelTextClick();
  }
}
