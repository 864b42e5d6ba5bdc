/*
 * Wires the second sign-up screen's cancel text to the activity's own back handling.
 */
package tv.acfun.app.view.activity;

import android.view.View;

final class SignupSecondActivity$$ViewInjector$OnCancelTextClick
        implements View.OnClickListener
{

    /**
     * The screen whose onBackPressed runs on cancel.
     */
    final SignupSecondActivity activity;

    SignupSecondActivity$$ViewInjector$OnCancelTextClick(SignupSecondActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Cancel acts like back, and nothing entered here is sent.
     */
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}
