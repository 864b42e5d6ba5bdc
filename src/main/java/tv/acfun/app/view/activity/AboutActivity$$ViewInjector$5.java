package tv.acfun.app.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.acfun.app.control.helper.IntentHelper;

final class AboutActivity$$ViewInjector$5 implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$5(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutactivity = activity;
        Uri uri = Uri.parse((new StringBuilder("market://details?id=")).append(aboutactivity.getPackageName()).toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(0x10000000);
        if (IntentHelper.isIntentResolvable(aboutactivity.getApplicationContext(), intent)) {
            aboutactivity.startActivity(intent);
        }
    }
}
