/*
 * Belongs to a row holder of CacheVideoItemAdapter. It locks the owner's selectedIds, adds the
 * holder's videoId and then has the holder redraw only its own check mark.
 */
package tv.acfun.app.control.adapter;

import android.view.View;

/**
 * Click on the unchecked image: adds this row's video id to the selection, then redraws the check
 * mark.
 */
final class CacheVideoItemAdapter$ViewHolder$$ViewInjector$OnCheckOffClick
  implements View.OnClickListener
{
  final CacheVideoItemAdapter$ViewHolder holder;

  CacheVideoItemAdapter$ViewHolder$$ViewInjector$OnCheckOffClick(CacheVideoItemAdapter$ViewHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view)
  {
    synchronized (holder.owner.selectedIds)
    {
      holder.owner.selectedIds.add(holder.videoId);
    }
    holder.updateCheckState();
  }
}
