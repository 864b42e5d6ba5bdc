package tv.acfun.app.view.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

final class AboutActivity$$ViewInjector$2 implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$2(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutactivity = activity;
        // Same as the code row handler: a forced update check on any network, with the result
        // reported by the listener.
        UmengUpdateAgent.setUpdateListener(new AboutActivity$ExtUmengUpdateListener(aboutactivity, (byte)0));
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(aboutactivity.getApplicationContext());
    }
}
