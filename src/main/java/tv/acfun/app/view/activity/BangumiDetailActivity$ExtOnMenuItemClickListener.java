/*
 * Handles picks from a popup menu on the detail screen by item id: 1 opens feedback, 2 shares the
 * current bangumi's title as plain text, 3 opens settings, and any other id is ignored.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Bangumi;

/**
 * Handles the overflow menu built in $$ViewInjector$OnMoreImageClick.
 */
class BangumiDetailActivity$ExtOnMenuItemClickListener
  implements PopupMenu.OnMenuItemClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$ExtOnMenuItemClickListener(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    switch (item.getItemId())
    {
    case 1:
      IntentHelper.startSlideActivity(this.activity, FeedbackActivity.class);
      break;
    case 2:
    {
      // headerView exists only after showBangumi has displayed data, so choosing share before then
      // does nothing.
      Bangumi bangumi = this.activity.headerView == null ? null : this.activity.headerView.bangumi;
      if (bangumi != null)
      {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.intent_share_subject));
        intent.putExtra("android.intent.extra.TEXT", this.activity.getString(R.string.intent_share_message, bangumi.getTitle()));
        // The share intent is started only when some installed app can handle it.
        if (IntentHelper.isIntentResolvable(this.activity.getApplicationContext(), intent))
          IntentHelper.startSlideActivity(this.activity, intent);
      }
      break;
    }
    case 3:
      IntentHelper.startSlideActivity(this.activity, SettingActivity.class);
      break;
    default:
      break;
    }
    // Returns false for every item, after any action has been started.
    return false;
  }
}
