/*
 * Click handler that opens this app's store listing through a market: view intent built from the
 * running package name.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.acfun.app.control.helper.IntentHelper;

final class AboutActivity$$ViewInjector$OnEvaluateLinearClick implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$OnEvaluateLinearClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the store open in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when nothing handles the intent, so the
        // check comes first. Without a store app, the tap does nothing.
        if (IntentHelper.isIntentResolvable(activity.getApplicationContext(), intent)) {
            activity.startActivity(intent);
        }
    }
}
