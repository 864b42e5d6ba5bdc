/*
 * Handles the reply to the phone uniqueness check, the second link in the sign-up chain. A passing
 * reply starts the mobileValidate request with a PhoneValidateCallback and keeps the progress
 * dialog up. A failing reply, or a network error, hides the dialog and shows a toast, which ends
 * the chain.
 */
package tv.acfun.app.view.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.ICallback;

class SignupFirstActivity$PhoneUniqueCallback
        implements ICallback
{

    final SignupFirstActivity activity;

    SignupFirstActivity$PhoneUniqueCallback(SignupFirstActivity activity)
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

    public final void onSuccess(Object response)
    {
        String body = (String) response;
        // Same substring rule as the nickname check: any body containing "true" passes, and a null
        // or empty body fails.
        if (!TextUtils.isEmpty(body) && body.contains("true"))
        {
            ApiHelper helper = ApiHelper.getInstance(activity.getApplicationContext());
            // The phone text is read again from the field at this point, so an edit made while the
            // first request ran is what gets sent here.
            helper.get(activity.requestTag,
                    helper.domainHelper.getRootUrl() + "/mobileValidate.aspx?mobile=" + Uri.encode(activity.phoneEdit.getText().toString()),
                    new SignupFirstActivity$PhoneValidateCallback(activity));
            return;
        } else
        {
            activity.hideProgress();
            ToastUtil.show(activity, R.string.activity_signup_first_phone_error);
            return;
        }
    }

}
