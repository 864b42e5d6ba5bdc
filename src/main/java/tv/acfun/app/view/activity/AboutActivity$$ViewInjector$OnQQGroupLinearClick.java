/*
 * Click handler that copies the item_about_qqgourp_value string resource to the clipboard and
 * confirms with a toast.
 */
package tv.acfun.app.view.activity;

import android.content.ClipData;
import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

final class AboutActivity$$ViewInjector$OnQQGroupLinearClick implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$$ViewInjector$OnQQGroupLinearClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ToastUtil.show(activity.getApplicationContext(), R.string.item_about_copy_msg);
        // The toast is shown before copying. The clip label is empty and the text comes from a
        // string resource.
        activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("", activity.getString(R.string.item_about_qqgourp_value)));
    }
}
