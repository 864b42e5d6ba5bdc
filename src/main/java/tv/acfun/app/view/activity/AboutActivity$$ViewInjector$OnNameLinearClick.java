/*
 * Click handler for the About name row that starts the same forced update check as the code row.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

final class AboutActivity$$ViewInjector$OnNameLinearClick implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$OnNameLinearClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Same as the code row handler: a forced update check on any network, with the result
        // reported by the listener.
        UmengUpdateAgent.setUpdateListener(new AboutActivity$ExtUmengUpdateListener(activity));
        // Both settings go to the static agent before forceUpdate reads them.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(activity.getApplicationContext());
    }
}
