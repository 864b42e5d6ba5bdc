/*
 * Posts one notification summarising the favourites that PushMessageReceiver flagged as new. init
 * builds a reusable intent and notification builder that open SplashActivity with a fromPush
 * extra. onStartCommand counts the flagged favourites in the database and picks a multiple or
 * single message.
 */
package tv.acfun.app.module.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseService;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.view.activity.SplashActivity;

public class PushNotificationService extends BaseService {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private PendingIntent pendingIntent;
    private Intent intent;

    @Override
    public final void init() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra("fromPush", true);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN action, the LAUNCHER category and these flags make a tap on the notification
        // start the app the way its launcher entry does.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_UPDATE_CURRENT lets a later call with request code 0 replace the extras of an
        // existing PendingIntent instead of keeping the old ones.
        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon_actionbar)
                .setDefaults(Notification.DEFAULT_ALL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        List<Favourite> favouriteList = DBHelper.getInstance().findAll(Selector.from(Favourite.class).where("hasnew", "=", true));
        // The builder is reused across starts, so the timestamp is refreshed on each start.
        notificationBuilder.setWhen(System.currentTimeMillis());
        // Two or more flagged favourites give the count message, exactly one names its bangumi
        // title, and none posts nothing. Both branches use id 1793, so a new post replaces the
        // earlier notification.
        if (favouriteList.size() > 1) {
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(getString(R.string.receiver_push_message_multiple, favouriteList.size()));
            notificationManager.notify(1793, notificationBuilder.build());
        } else if (favouriteList.size() > 0) {
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(getString(R.string.receiver_push_message_single, favouriteList.get(0).getBangumi().getTitle()));
            notificationManager.notify(1793, notificationBuilder.build());
        }

        // The system does not restart the service if it is killed; the next matching push starts
        // it again.
        return Service.START_NOT_STICKY;
    }

}
