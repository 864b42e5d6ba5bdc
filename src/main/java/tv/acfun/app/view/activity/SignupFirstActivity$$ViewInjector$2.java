package tv.acfun.app.view.activity;

import android.view.View;

final class SignupFirstActivity$$ViewInjector$2
        implements android.view.View.OnClickListener
{

    final SignupFirstActivity activity;

    SignupFirstActivity$$ViewInjector$2(SignupFirstActivity signupfirstactivity)
    {
        activity = signupfirstactivity;
    }

    /**
     * Cancel behaves like the back key and sends no request.
     */
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}
