/*
 * Select-all toggle for the cached bangumi list. It fills or empties the adapter's selectedBids
 * set while holding the set's lock, then redraws.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import tv.acfun.app.control.adapter.CacheBangumiItemAdapter;
import tv.acfun.app.module.download.BangumiTask;

final class CacheBangumiActivity$$ViewInjector$OnSelectAllClick implements View.OnClickListener {
  final CacheBangumiActivity activity;

  CacheBangumiActivity$$ViewInjector$OnSelectAllClick(CacheBangumiActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // Requires activity.adapter to be set, because this handler has no null check.
    CacheBangumiItemAdapter adapter = activity.adapter;
    // select every task, or clear the selection when everything is already selected
    synchronized (adapter.selectedBids) {
      // Only the sizes are compared. With 5 tasks and 5 selected it clears. With 4 of 5 selected
      // it adds every task's bid.
      if (adapter.selectedBids.size() != adapter.tasks.size()) {
        for (BangumiTask task : adapter.tasks) {
          adapter.selectedBids.add(task.getBid());
        }
      } else {
        adapter.selectedBids.clear();
      }
    }
    // Redraws rows so they show the new selection state.
    adapter.notifyDataSetChanged();
  }
}
