/*
 * Click handler that asks DBHelper to delete this bangumi's favourite, then brings back the
 * unselected icon and shows a toast.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import java.util.Date;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;

/**
 * Click on the selected favourite icon removes the Favourite built from this bangumi id.
 */
final class BangumiDetailActivity$$ViewInjector$OnFavouriteSelectedImageClick
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$OnFavouriteSelectedImageClick(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // delete receives a newly built object carrying the bid and the current time, not a row read
    // from the database.
    Favourite favourite = new Favourite();
    favourite.setBid(activity.bangumiId);
    favourite.setClickTime(new Date());
    DBHelper.getInstance().delete(favourite);
    // Swaps back to the unselected icon.
    activity.favouriteImage.setVisibility(View.VISIBLE);
    // Exactly one of the two icons is visible at a time, and this handler and the add handler keep
    // that in step.
    activity.favouriteSelectedImage.setVisibility(View.GONE);
    ToastUtil.show(activity.getApplicationContext(), 
      R.string.activity_bangumi_detail_del_favourite);
  }
}
