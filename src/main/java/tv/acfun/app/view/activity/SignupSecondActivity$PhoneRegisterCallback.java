/*
 * Handles the JSON reply to the registration request made from SignupSecondActivity. With status
 * 200 it closes the screen and shows a success toast. A network error, a parse failure or any
 * other status hides the progress dialog and shows the server's info text, or a fixed error string
 * when there is none.
 */
package tv.acfun.app.view.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ICallback;

class SignupSecondActivity$PhoneRegisterCallback
        implements ICallback
{

    final SignupSecondActivity activity;

    SignupSecondActivity$PhoneRegisterCallback(SignupSecondActivity activity)
    {
        this.activity = activity;
    }

    public final void onError(VolleyError error)
    {
        activity.hideProgress();
        // The application context is used for the toast, so it does not depend on the activity's
        // window.
        ToastUtil.show(activity.getApplicationContext(), error.getMessage());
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
            // A missing status reads as 0 and takes the failure path.
            if (object.getIntValue("status") != 200)
            {
                // The info text becomes the exception message, so the catch shows it.
                throw new Exception(object.getString("info"));
            }
            // finish is called before the toast. The toast uses the application context, so it
            // still shows after the screen goes away.
            activity.finish();
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_second_register_success);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            activity.hideProgress();
            // A null message, such as when info is absent or parsing failed, falls back to the
            // fixed error string.
            if (!TextUtils.isEmpty(e.getMessage()))
            {
                ToastUtil.show(activity.getApplicationContext(), e.getMessage());
                return;
            } else
            {
                ToastUtil.show(activity.getApplicationContext(), R.string.activity_signup_second_register_error);
                return;
            }
        }
    }

}
