/*
 * Sends the adapter's selected video ids to CacheSerivce under action 264 when the start image is
 * tapped. With no adapter, or with nothing selected, it only logs a warning.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.service.CacheSerivce;

final class StartClickListener implements View.OnClickListener {
  private final CacheVideoActivity activity;

  StartClickListener(CacheVideoActivity activity) {
    this.activity = activity;
  }

   @Override public final void onClick(View view) {
     if(activity.adapter == null){
       LogHelper.warn("CacheVideoActivity", "no task to pause");
       return;
     }

     // A null result is treated like an empty one and skips the service call; otherwise the ids
     // are copied into the ArrayList that putIntegerArrayList needs.
     Collection<Integer> list = activity.adapter.getSelectedIds();
     if (list != null && list.size() != 0) {
       ArrayList<Integer> vids = new ArrayList<>();
       vids.addAll(list);

       Bundle bundle = new Bundle();
       bundle.putInt("action", 264);
       bundle.putIntegerArrayList("vids", vids);

       IntentHelper.startService(activity, CacheSerivce.class, bundle);
     } else {
       LogHelper.warn("CacheVideoActivity", "no task to pause");
     }
   }
}
