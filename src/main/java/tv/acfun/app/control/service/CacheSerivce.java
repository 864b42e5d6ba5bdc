/*
 * Receives action bundles through startService, maps each action code to a message on
 * DownloadManager's handler and returns at once, so the download work runs wherever that handler
 * runs. It registers with EventHelper in init and unregisters in onDestroy. Between the two it
 * hears the batch-end events and posts a notification that opens SplashActivity.
 */
package tv.acfun.app.control.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.squareup.otto.Subscribe;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseService;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.module.download.DownloadEvent;
import tv.acfun.app.module.download.DownloadManager;
import tv.acfun.app.view.activity.SplashActivity;

/**
 * Turns the cache screens' actions into DownloadManager's handler messages, and tells the user in
 * a notification when a batch of downloads has ended.
 */
public class CacheSerivce extends BaseService {

    @Override
    public void init() {
        // Registration is what lets the @Subscribe methods below receive DownloadEvent posts;
        // onDestroy undoes it.
        EventHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart with a null intent, or an intent without extras, does nothing.
        Bundle data = intent == null ? null : intent.getExtras();
        if (data == null) {
            return Service.START_NOT_STICKY;
        }
        Handler handler = DownloadManager.getInstance().handler;
        // Arrow cases do not fall through, and an unknown action is ignored.
        switch (data.getInt("action")) {
            case 256 -> {
                // one add message per video, each saved in its own folder under the cache folder
                String cacheDir = Environment.getExternalStorageDirectory() + "/AcFun/animation/cache";
                // Each vid gets its own message, with bid and quality copied into every bundle.
                // For vid 42 the save folder is the cache folder plus /42.
                for (int vid : data.getIntegerArrayList("vids")) {
                    Message message = handler.obtainMessage(1);
                    Bundle task = new Bundle();
                    task.putInt("vid", vid);
                    task.putInt("bid", data.getInt("bid"));
                    task.putInt("quality", data.getInt("quality"));
                    task.putString("saveDir", cacheDir + "/" + vid);
                    message.setData(task);
                    handler.sendMessage(message);
                }
            }
            // These two cases put the bangumi id in the message's arg1; the cases below pass the
            // whole id list as the message's obj.
            case 257 -> handler.obtainMessage(8, data.getInt("bid"), 0).sendToTarget();
            case 260 -> handler.obtainMessage(9, data.getInt("bid"), 0).sendToTarget();
            case 261 -> handler.obtainMessage(12, data.getIntegerArrayList("vids")).sendToTarget();
            case 262 -> handler.obtainMessage(10, data.getIntegerArrayList("vids")).sendToTarget();
            case 263 -> handler.obtainMessage(11, data.getIntegerArrayList("bids")).sendToTarget();
            case 264 -> handler.obtainMessage(13, data.getIntegerArrayList("vids")).sendToTarget();
            default -> {
            }
        }
        // With START_NOT_STICKY, if the process is killed the system need not restart the service
        // to redeliver this command.
        return Service.START_NOT_STICKY;
    }

    @Subscribe
    public void onAllTaskFinish(DownloadEvent.AllTaskFinish event) {
        // finishNum and failNum fill the two placeholders of the finish message.
        notifyUser(getString(R.string.service_cache_message_finish, event.finishNum, event.failNum));
    }

    @Subscribe
    public void onAllTaskFail(DownloadEvent.AllTaskFail event) {
        notifyUser(getString(R.string.service_cache_message_fail));
    }

    /**
     * The notification opens the app at the cached list.
     */
    private void notifyUser(String text) {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra("fromCache", true);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each new notification replace the previous one instead of stacking,
        // and auto-cancel removes it once tapped.
        manager.notify(1794, new NotificationCompat.Builder(getApplicationContext())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon_actionbar)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .build());
    }
}
