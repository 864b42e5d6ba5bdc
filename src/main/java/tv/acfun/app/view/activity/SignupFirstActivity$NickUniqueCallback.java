/*
 * Handles the reply to the nickname uniqueness check, the first link in a chain that then checks
 * the phone number and asks for an SMS code. A passing reply starts the phone uniqueness request
 * with a PhoneUniqueCallback and leaves the progress dialog showing. Any other reply, or a network
 * error, hides the dialog and shows a toast.
 */
package tv.acfun.app.view.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.ICallback;

class SignupFirstActivity$NickUniqueCallback
        implements ICallback
{

    final SignupFirstActivity activity;

    SignupFirstActivity$NickUniqueCallback(SignupFirstActivity activity)
    {
        this.activity = activity;
    }

    public final void onError(VolleyError error)
    {
        activity.hideProgress();
        ToastUtil.show(activity, error.getMessage());
    }

    public final void onStart()
    {
    }

    /**
     * The cast assumes the API delivers the body as a String.
     */
    public final void onSuccess(Object response)
    {
        String body = (String) response;
        // A substring match: any body containing "true" passes, and a null or empty body fails.
        if (!TextUtils.isEmpty(body) && body.contains("true"))
        {
            ApiHelper helper = ApiHelper.getInstance(activity.getApplicationContext());
            // Reuses the activity's request tag and URL-encodes the typed phone text, so
            // characters such as '+' or spaces survive in the query.
            helper.get(activity.requestTag,
                    helper.domainHelper.getRootUrl() + "/mobileUnique.aspx?mobile=" + Uri.encode(activity.phoneEdit.getText().toString()),
                    new SignupFirstActivity$PhoneUniqueCallback(activity));
            return;
        } else
        {
            activity.hideProgress();
            ToastUtil.show(activity, R.string.activity_signup_first_nick_error);
            return;
        }
    }

}
