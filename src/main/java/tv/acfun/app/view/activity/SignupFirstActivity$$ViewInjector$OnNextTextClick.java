/*
 * Runs when the next button of the first sign-up step is tapped. It reads the nick and phone
 * fields and, at the first invalid one, shows a toast and stops. Otherwise it puts up the progress
 * dialog and sends the username-unique request under the activity's request tag.
 * NickUniqueCallback receives the reply.
 */
package tv.acfun.app.view.activity;

import android.net.Uri;
import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;

/**
 * Next-button handler. It checks the fields locally, then starts the chain nick-unique,
 * phone-unique, SMS send, where each callback starts the next request.
 */
final class SignupFirstActivity$$ViewInjector$OnNextTextClick
        implements View.OnClickListener
{
    final SignupFirstActivity activity;

    SignupFirstActivity$$ViewInjector$OnNextTextClick(SignupFirstActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // For example, a nick of a<b fails the < test. A nick containing the text %3C fails even
        // though it holds no bracket.
        String nick = activity.nickEdit.getText().toString();
        // an empty nick or one with characters the server rejects is refused
        if (activity.nickEdit.getText().length() == 0 || nick.contains(";") || nick.contains("<") || nick.contains(">") || nick.contains("%3C") || nick.contains("%3E") || nick.contains("'") || nick.contains("\""))
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_first_nick_validation);
            return;
        }

        // The phone is only checked for emptiness here; any other rejection comes from the server.
        if (activity.phoneEdit.getText().length() == 0)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_first_phone_validation);
            return;
        }

        // The dialog stays up across all three chained requests and is hidden by a failure; onPause
        // takes it down only until onResume.
        activity.showProgress();
        ApiHelper helper = ApiHelper.getInstance(activity.getApplicationContext());
        // The nick is read again from the field and percent-encoded with Uri.encode, so spaces or
        // ampersands in it cannot break the query string. The root URL comes from the shared
        // domain helper.
        helper.get(activity.requestTag,
                helper.domainHelper.getRootUrl() + "/username_unique.aspx?username=" + Uri.encode(activity.nickEdit.getText().toString()),
                new SignupFirstActivity$NickUniqueCallback(activity));
    }
}
