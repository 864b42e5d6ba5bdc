/*
 * Wires the first sign-up screen's cancel text to the activity's own back handling.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class SignupFirstActivity$$ViewInjector$OnCancelTextClick
        implements View.OnClickListener
{

    /**
     * The screen whose onBackPressed runs on cancel.
     */
    final SignupFirstActivity activity;

    SignupFirstActivity$$ViewInjector$OnCancelTextClick(SignupFirstActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Cancel behaves like the back key and sends no request.
     */
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}
