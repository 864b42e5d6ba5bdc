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
final class BangumiDetailActivity$$ViewInjector$1
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$1(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    BangumiDetailActivity activity = this.activity;
    Favourite favourite = new Favourite();
    favourite.setBid(activity.bangumiId);
    favourite.setClickTime(new Date());
    DBHelper.getInstance().save(favourite);
    // 8 is View.GONE and 0 is View.VISIBLE, which swaps to the selected icon.
    activity.favouriteImage.setVisibility(8);
    activity.favouriteSelectedImage.setVisibility(0);
    ToastUtil.show(activity.getApplicationContext(), R.string.activity_bangumi_detail_add_favourite);
  }
}
