/*
 * Click handler for an About row that starts a forced Umeng update check. It keeps the activity
 * only to build the result listener and to reach its application context.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

final class AboutActivity$$ViewInjector$OnCodeLinearClick implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$OnCodeLinearClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Forces an update check even off Wi-Fi. The listener reports the result as a dialog or a
        // toast.
        UmengUpdateAgent.setUpdateListener(new AboutActivity$ExtUmengUpdateListener(activity));
        // The listener and the Wi-Fi flag are set on the static agent before forceUpdate, so they
        // already apply to this check.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(activity.getApplicationContext());
    }
}
