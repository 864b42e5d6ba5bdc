/*
 * Click handler that passes the adapter's loaded videos and the bangumi id to
 * BangumiDetailCacheActivity.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import tv.acfun.app.control.helper.IntentHelper;

/**
 * Opens the cache screen for the videos currently in the adapter.
 */
final class BangumiDetailActivity$$ViewInjector$OnCacheImageClick
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$OnCacheImageClick(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // While the adapter is still null the click is ignored, so nothing opens without a list.
    if (activity.videoAdapter != null)
    {
      // The receiver gets a one-element list whose only element is the adapter's video list, plus
      // the bid.
      ArrayList list = new ArrayList();
      list.add(activity.videoAdapter.videoList);
      Bundle bundle = new Bundle();
      // Stored as a Serializable, so the list and every video in it must be serializable for the
      // Bundle to be written.
      bundle.putSerializable("videos", list);
      // The id goes as an int under "bid", next to "videos".
      bundle.putInt("bid", activity.bangumiId);
      IntentHelper.startSlideActivity(activity, 
        BangumiDetailCacheActivity.class, bundle);
    }
  }
}
