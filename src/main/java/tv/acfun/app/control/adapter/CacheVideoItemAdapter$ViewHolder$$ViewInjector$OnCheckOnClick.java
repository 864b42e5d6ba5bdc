/*
 * Mirror of OnCheckOffClick: it takes the same lock on the owner's selectedIds, so the two
 * listeners' changes are serialized, then removes the holder's videoId and redraws that one row's
 * mark.
 */
package tv.acfun.app.control.adapter;

import android.view.View;

/**
 * Click on the checked image: removes this row's video id from the selection, then redraws the
 * check mark.
 */
final class CacheVideoItemAdapter$ViewHolder$$ViewInjector$OnCheckOnClick
  implements View.OnClickListener
{
  final CacheVideoItemAdapter$ViewHolder holder;

  CacheVideoItemAdapter$ViewHolder$$ViewInjector$OnCheckOnClick(CacheVideoItemAdapter$ViewHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view)
  {
    synchronized (holder.owner.selectedIds)
    {
      holder.owner.selectedIds.remove(holder.videoId);
    }
    holder.updateCheckState();
  }
}
