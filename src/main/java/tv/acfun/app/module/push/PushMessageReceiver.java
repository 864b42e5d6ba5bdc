/*
 * Receives push callbacks from the Tencent XG push SDK and acts only on text messages; every other
 * callback is empty. A message whose content is a JSON array is matched item by item against
 * stored favourites. Matching favourites are flagged as new and saved, and PushNotificationService
 * is started once if any matched.
 */
package tv.acfun.app.module.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Date;
import java.util.List;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;

public class PushMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String content = message.getContent();
        // The bracket check skips content that cannot be a JSON array before parsing. Any parse or
        // database exception is caught below, and the message is dropped.
        if (!TextUtils.isEmpty(content) && content.startsWith("[") && content.endsWith("]")) {
            try {
                JSONArray response = JSON.parseArray(content);

                boolean matched = false;
                for (int i=0; i<response.size(); i++) {
                    JSONObject item = response.getJSONObject(i);
                    // Each item's specialId is compared with a favourite's bid. For example, an
                    // item with specialId 12 updates the favourite whose bid is 12, and an item
                    // with no match is skipped.
                    List<Favourite> favouriteList = DBHelper.getInstance().findAll(Selector.from(Favourite.class).where("bid", "=", item.getIntValue("specialId")).limit(1));
                    if (favouriteList.size() > 0) {
                        Favourite favourite = favouriteList.get(0);
                        favourite.setHasNew(true);
                        favourite.setClickTime(new Date());
                        DBHelper.getInstance().save(favourite);
                        matched = true;
                    }
                }
                // The service is started once per message, not once per match, and it reads the
                // hasnew flags saved above.
                if (matched) {
                    IntentHelper.startService(context, PushNotificationService.class);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
    }

}
