/*
 * Reacts to the result of a Umeng update check for AboutActivity by mapping the status code to an
 * update dialog or a toast.
 */
package tv.acfun.app.view.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

class AboutActivity$ExtUmengUpdateListener implements UmengUpdateListener {
    final AboutActivity activity;

    AboutActivity$ExtUmengUpdateListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int errorNo, UpdateResponse updateResponse) {
        try {
            // 0 shows Umeng's update dialog with the response, and 1 and 3 show the
            // umeng_update_no and umeng_update_timeout toasts. 2 and any other code do nothing.
            switch (errorNo) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(activity.getApplicationContext(), updateResponse);
                break;

            case 1:
                ToastUtil.show(activity.getApplicationContext(), activity.getString(R.string.umeng_update_no));
                break;

            case 3:
                ToastUtil.show(activity.getApplicationContext(), activity.getString(R.string.umeng_update_timeout));
                break;

            case 2:
            default:
                break;
            }
        } catch (Exception e) {
            // A failure is reported as a toast of the exception message instead of escaping the
            // callback.
            e.printStackTrace();
            ToastUtil.show(activity.getApplicationContext(), e.getMessage());
        }
    }
}
