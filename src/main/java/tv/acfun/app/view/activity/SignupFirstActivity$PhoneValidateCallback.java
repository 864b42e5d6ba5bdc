/*
 * Handles the JSON reply to the mobileValidate request, the last link in the first sign-up step.
 * With status 200 it shows the SMS-sent toast, closes SignupFirstActivity and opens
 * SignupSecondActivity with the nickname and phone in a bundle. A parse failure or any other
 * status hides the progress dialog and shows the server's info text, or a fixed error string when
 * there is none.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ICallback;

class SignupFirstActivity$PhoneValidateCallback
        implements ICallback
{

    final SignupFirstActivity activity;

    SignupFirstActivity$PhoneValidateCallback(SignupFirstActivity activity)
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
        try
        {
            JSONObject object = JSON.parseObject(body);
            // A missing status reads as 0, so it counts as a failure just like any other value
            // that is not 200.
            if (object.getIntValue("status") != 200)
            {
                // The server's info text becomes the exception message, so the catch below shows
                // it to the user.
                throw new Exception(object.getString("info"));
            }
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_first_sms_send_success);
            Bundle bundle = new Bundle();
            // SignupSecondActivity reads these two values back under the same "nick" and "phone"
            // keys.
            bundle.putString("nick", activity.nickEdit.getText().toString());
            bundle.putString("phone", activity.phoneEdit.getText().toString());
            // Both values are copied into the bundle before finish. On this path the dialog is not
            // hidden, so the screen closes while the flag is still set.
            activity.finish();
            IntentHelper.startSlideActivity(activity, SignupSecondActivity.class, bundle);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            activity.hideProgress();
            // The message can be null, for instance when info is missing, and then the fixed error
            // string is shown instead.
            if (!TextUtils.isEmpty(e.getMessage()))
            {
                ToastUtil.show(activity.getApplicationContext(), e.getMessage());
                return;
            } else
            {
                ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_first_sms_send_error);
                return;
            }
        }
    }

}
