/*
 * Binds the views of a cached-video row into its holder by resource id and gives the two check
 * images their click listeners, each built around the holder. reset clears the five view fields
 * that inject set.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class CacheVideoItemAdapter$ViewHolder$$ViewInjector 
{
  /**
   * Each lookup fails at once if its id is absent from source, and the quoted text names the field
   * for that failure.
   */
  public static void inject(ButterKnife.Finder finder, CacheVideoItemAdapter$ViewHolder holder, Object source)
  {
    holder.infoText = ((TextView)finder.findRequiredView(source, R.id.info_text, "field 'infoText'"));
    holder.progressText = ((TextView)finder.findRequiredView(source, R.id.progress_text, "field 'progressText'"));
    holder.cacheProgress = ((ProgressBar)finder.findRequiredView(source, R.id.cache_progress, "field 'cacheProgress'"));
    // The same view is stored as checkOn and given the listener, so the click handler reaches the
    // row through the holder and not through the clicked view.
    View checkOnView = finder.findRequiredView(source, R.id.check_on_image, "field 'checkOn' and method 'onCheckOnClick'");
    holder.checkOn = ((ImageView)checkOnView);
    checkOnView.setOnClickListener(new CacheVideoItemAdapter$ViewHolder$$ViewInjector$OnCheckOnClick(holder));
    View checkOffView = finder.findRequiredView(source, R.id.check_off_image, "field 'checkOff' and method 'onCheckOffClick'");
    holder.checkOff = ((ImageView)checkOffView);
    checkOffView.setOnClickListener(new CacheVideoItemAdapter$ViewHolder$$ViewInjector$OnCheckOffClick(holder));
  }
  
  /**
   * Nulls every view field that inject assigned so the holder stops holding the row's views; the
   * listeners stay attached to the views themselves.
   */
  public static void reset(CacheVideoItemAdapter$ViewHolder holder)
  {
    holder.infoText = null;
    holder.progressText = null;
    holder.cacheProgress = null;
    holder.checkOn = null;
    holder.checkOff = null;
  }
}
