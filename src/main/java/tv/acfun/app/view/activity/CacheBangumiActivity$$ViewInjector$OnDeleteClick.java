/*
 * Delete button handler that copies the adapter's selected bids, sends them to CacheSerivce in one
 * start request, and drops those rows from the list straight away.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.service.CacheSerivce;

/**
 * Click handler for the delete button, working on the adapter's selected bids.
 */
final class CacheBangumiActivity$$ViewInjector$OnDeleteClick implements View.OnClickListener {
  final CacheBangumiActivity activity;

  CacheBangumiActivity$$ViewInjector$OnDeleteClick(CacheBangumiActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // A missing adapter or a null or empty selection only logs a warning, and nothing is sent or
    // removed.
    if (activity.adapter == null) {
      LogHelper.warn("CacheBangumiActivity", "no task to pause");
    } else {
      Collection<Integer> bids = activity.adapter.getSelectedBids();
      if (bids == null || bids.size() == 0) {
        LogHelper.warn("CacheBangumiActivity", "no task to pause");
      } else {
        // hand all selected tasks to the cache service for removal, then drop them from the list
        ArrayList<Integer> bidArray = new ArrayList<Integer>();
        // Copied because Bundle.putIntegerArrayList takes only an ArrayList<Integer>.
        bidArray.addAll(bids);
        Bundle saveInfo = new Bundle();
        // Unlike start and pause, all bids go in a single request under "bids", with action code
        // 263.
        saveInfo.putInt("action", 263);
        saveInfo.putIntegerArrayList("bids", bidArray);
        // The service is expected to read this request under "bids" as a list, while the start and
        // pause handlers send a single int under "bid". The key and the code must match what
        // CacheSerivce expects.
        IntentHelper.startService(activity, CacheSerivce.class, saveInfo);
        // Rows are dropped at once, since startService returns before the service has handled the
        // request.
        activity.adapter.removeBids(bidArray);
        // removeBids changes the data and notifyDataSetChanged redraws the list. For example,
        // deleting bids 3 and 7 out of five tasks leaves three rows shown.
        activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
