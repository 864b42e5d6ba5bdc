/*
 * Click handler that saves a Favourite for this bangumi stamped with the current time, then shows
 * the selected icon and a toast.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import java.util.Date;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;

/**
 * Click on the unselected favourite icon adds this bangumi to favourites.
 */
final class BangumiDetailActivity$$ViewInjector$OnFavouriteImageClick
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$OnFavouriteImageClick(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Favourite favourite = new Favourite();
    favourite.setBid(activity.bangumiId);
    // The time is taken at the moment of the click.
    favourite.setClickTime(new Date());
    // No result from save is checked, so the icon swap and the toast follow regardless.
    DBHelper.getInstance().save(favourite);
    // Swaps to the selected icon.
    activity.favouriteImage.setVisibility(View.GONE);
    activity.favouriteSelectedImage.setVisibility(View.VISIBLE);
    // The toast uses the application context, so it does not depend on this activity staying
    // alive.
    ToastUtil.show(activity.getApplicationContext(), R.string.activity_bangumi_detail_add_favourite);
  }
}
