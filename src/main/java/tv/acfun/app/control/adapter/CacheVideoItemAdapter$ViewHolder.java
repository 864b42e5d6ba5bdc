/*
 * Holds one cached-video row's views and the video id that row shows, and makes exactly one of two
 * check images visible depending on whether that id is in the owning adapter's selected set. The
 * constructor binds the views before calling updateCheckState, because that method reads checkOn
 * and checkOff.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class CacheVideoItemAdapter$ViewHolder 
{
  @InjectView(R.id.info_text)
  public TextView infoText;
  @InjectView(R.id.progress_text)
  public TextView progressText;
  @InjectView(R.id.cache_progress)
  public ProgressBar cacheProgress;
  @InjectView(R.id.check_on_image)
  public ImageView checkOn;
  @InjectView(R.id.check_off_image)
  public ImageView checkOff;
  final CacheVideoItemAdapter owner;
  /**
   * The adapter reassigns this when it reuses a row, so each reassignment must be followed by
   * updateCheckState for the check mark to match.
   */
  int videoId;
  
  public CacheVideoItemAdapter$ViewHolder(CacheVideoItemAdapter adapter, View view, int videoId)
  {
    this.owner = adapter;
    ButterKnife.inject(this, view);
    this.videoId = videoId;
    updateCheckState();
  }
  
  public final void updateCheckState()
  {
    // Locks the same set that the adapter's removeDownloads and getSelectedIds lock on.
    synchronized (this.owner.selectedIds)
    {
      if (this.owner.selectedIds.contains(this.videoId))
      {
        this.checkOn.setVisibility(View.VISIBLE);
        this.checkOff.setVisibility(View.GONE);
      }
      else
      {
        this.checkOn.setVisibility(View.GONE);
        this.checkOff.setVisibility(View.VISIBLE);
      }
    }
  }
}
