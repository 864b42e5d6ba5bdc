/*
 * Click handler that opens a fixed web address in whichever app handles a view intent.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.acfun.app.control.helper.IntentHelper;

final class AboutActivity$$ViewInjector$OnWeiboLinearClick implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$OnWeiboLinearClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the store row, no NEW_TASK flag is added, because the intent is started from the
        // activity itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://weibo.com/example_account"));
        // Starts only when some app can handle the view intent, so without one the tap is simply
        // ignored.
        if (IntentHelper.isIntentResolvable(activity.getApplicationContext(), intent)) {
            activity.startActivity(intent);
        }
    }
}
