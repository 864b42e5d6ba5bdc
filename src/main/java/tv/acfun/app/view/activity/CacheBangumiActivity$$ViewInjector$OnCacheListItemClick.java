/*
 * Item-click handler on the cached bangumi list that opens the video list for the tapped task.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.module.download.BangumiTask;

final class CacheBangumiActivity$$ViewInjector$OnCacheListItemClick implements AdapterView.OnItemClickListener {
  final CacheBangumiActivity activity;

  CacheBangumiActivity$$ViewInjector$OnCacheListItemClick(CacheBangumiActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens CacheVideoActivity with the tapped task under the "bangumi" key. If the adapter returns
   * null, the tap does nothing.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The null check below covers positions for which getTask has no task.
    BangumiTask task = activity.adapter.getTask(position);
    if (task != null) {
      Bundle saveInfo = new Bundle();
      // A BangumiTask goes under "bangumi", so CacheVideoActivity must read that key as a task.
      saveInfo.putSerializable("bangumi", task);
      IntentHelper.startSlideActivity(activity, CacheVideoActivity.class, saveInfo);
    }
  }
}
