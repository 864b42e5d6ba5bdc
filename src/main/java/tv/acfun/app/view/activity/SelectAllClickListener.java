/*
 * Toggles the selection of every cached row: while the selection count differs from the row count,
 * all vids are added; otherwise the selection is cleared.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import tv.acfun.app.control.adapter.CacheVideoItemAdapter;
import tv.acfun.app.module.download.Downloadable;

final class SelectAllClickListener implements View.OnClickListener {
  private final CacheVideoActivity activity;

  SelectAllClickListener(CacheVideoActivity activity) {
    this.activity = activity;
  }

   @Override public final void onClick(View view) {
     CacheVideoItemAdapter adapter = activity.adapter;
     // select every item, or clear the selection when all are already selected
     synchronized (adapter.selectedIds) {
       // For example, 3 rows with 1 selected adds all 3 vids, while 3 selected clears the set. The
       // lock keeps other code that locks the same set from seeing a half-done change.
       if (adapter.selectedIds.size() != adapter.downloads.size()) {
         for (Downloadable downloadable : adapter.downloads) {
           adapter.selectedIds.add(downloadable.videoId);
         }
       } else {
         adapter.selectedIds.clear();
       }
     }
     adapter.notifyDataSetChanged();
  }
}
