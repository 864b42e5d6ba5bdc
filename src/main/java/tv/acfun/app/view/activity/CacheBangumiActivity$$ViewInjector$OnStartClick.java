/*
 * Start button handler that reads the adapter's selected bids and sends CacheSerivce one start
 * request per bid. The list is not touched here.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import java.util.Collection;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.service.CacheSerivce;

/**
 * Click handler for the start button. It acts only on the bids currently selected in the adapter.
 */
final class CacheBangumiActivity$$ViewInjector$OnStartClick implements View.OnClickListener {
  final CacheBangumiActivity activity;

  CacheBangumiActivity$$ViewInjector$OnStartClick(CacheBangumiActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    if (activity.adapter == null) {
      LogHelper.warn("CacheBangumiActivity", "no task to pause");
    } else {
      // Nothing is sent when the adapter is missing or the selection is null or empty.
      Collection<Integer> bids = activity.adapter.getSelectedBids();
      if (bids == null || bids.size() == 0) {
        LogHelper.warn("CacheBangumiActivity", "no task to pause");
      } else {
        // ask the cache service to start each selected task
        for (int bid : bids) {
          // One service start per bid, each with action code 260 and that single bid under "bid".
          Bundle saveInfo = new Bundle();
          saveInfo.putInt("action", 260);
          saveInfo.putInt("bid", bid);
          // startService only queues the intent and returns, so the download begins later in the
          // service.
          IntentHelper.startService(activity, CacheSerivce.class, saveInfo);
        }
      }
    }
  }
}
