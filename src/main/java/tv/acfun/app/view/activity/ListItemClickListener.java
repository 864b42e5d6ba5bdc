/*
 * Turns a tap on a cache list row into openCachedVideo for the Downloadable at that position,
 * which plays it only when its stored status is finished.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.module.download.Downloadable;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
  private final CacheVideoActivity activity;

  ListItemClickListener(CacheVideoActivity activity) {
    this.activity = activity;
  }

   @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
     Downloadable downloadable = activity.adapter.getDownloadable(position);
     activity.openCachedVideo(downloadable);
  }
}
