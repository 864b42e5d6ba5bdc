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
final class BangumiDetailActivity$$ViewInjector$2
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$2(BangumiDetailActivity activity)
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
    DBHelper.getInstance().delete(favourite);
    // 0 is View.VISIBLE and 8 is View.GONE, which swaps back to the unselected icon.
    activity.favouriteImage.setVisibility(0);
    activity.favouriteSelectedImage.setVisibility(8);
    ToastUtil.show(activity.getApplicationContext(), 
      R.string.activity_bangumi_detail_del_favourite);
  }
}
