package tv.acfun.app.view.activity;

import android.view.View;

final class SignupSecondActivity$$ViewInjector$2
        implements android.view.View.OnClickListener
{

    final SignupSecondActivity activity;

    SignupSecondActivity$$ViewInjector$2(SignupSecondActivity signupsecondactivity)
    {
        activity = signupsecondactivity;
    }

    /**
     * Cancel acts like back, and nothing entered here is sent.
     */
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}
