/*
 * Click handler that opens CommentActivity for the current bangumi by wrapping its id in a fresh
 * Bangumi.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Bangumi;

/**
 * Opens comments for this bangumi.
 */
final class BangumiDetailActivity$$ViewInjector$OnCommentLinearClick
  implements View.OnClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$$ViewInjector$OnCommentLinearClick(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The Bangumi passed on carries only the bid.
    Bangumi bangumi = new Bangumi();
    // Other fields keep their defaults, so the receiver can rely only on the bid.
    bangumi.setBid(activity.bangumiId);
    Bundle bundle = new Bundle();
    // Put under "bangumi", the same key the rank screen uses when it opens the detail screen.
    bundle.putSerializable("bangumi", bangumi);
    IntentHelper.startSlideActivity(activity, 
      CommentActivity.class, bundle);
  }
}
