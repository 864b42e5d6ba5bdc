/*
 * Opens BangumiOnlineActivity for a tapped category in the header grid, passing the Category
 * serialized under the "category" key.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Category;

class BangumiDetailActivity$ExtOnItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$ExtOnItemClickListener(BangumiDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position indexes the activity's categoryAdapter, which HeaderView.fillViews sets before
    // it attaches this listener.
    Category category = this.activity.categoryAdapter.getCategory(position);
    Bundle bundle = new Bundle();
    bundle.putSerializable("category", category);
    IntentHelper.startSlideActivity(this.activity, BangumiOnlineActivity.class, bundle);
  }
}
