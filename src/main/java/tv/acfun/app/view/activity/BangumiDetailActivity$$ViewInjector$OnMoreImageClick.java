/*
 * Builds a three-item popup menu anchored to the tapped view and shows it. Item clicks go to
 * BangumiDetailActivity$ExtOnMenuItemClickListener, which gets the activity.
 */
package tv.acfun.app.view.activity;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import tv.acfun.animation.R;

/**
 * Opens the overflow menu.
 */
final class BangumiDetailActivity$$ViewInjector$OnMoreImageClick
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$OnMoreImageClick(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Anchoring to the clicked view puts the menu beside the icon.
    PopupMenu popupMenu = new PopupMenu(activity, view);
    // Item ids 1, 2 and 3 are the ones matched in ExtOnMenuItemClickListener, so change them
    // together. The order value equals the id.
    popupMenu.getMenu().add(Menu.NONE, 1, 1, R.string.activity_bangumi_detail_menu_fb);
    popupMenu.getMenu().add(Menu.NONE, 2, 2, R.string.activity_bangumi_detail_menu_share);
    popupMenu.getMenu().add(Menu.NONE, 3, 3, R.string.activity_bangumi_detail_menu_setting);
    // The menu is rebuilt on every tap, so nothing carries over from one opening to the next.
    popupMenu.setOnMenuItemClickListener(new BangumiDetailActivity$ExtOnMenuItemClickListener(activity));
    popupMenu.show();
  }
}
