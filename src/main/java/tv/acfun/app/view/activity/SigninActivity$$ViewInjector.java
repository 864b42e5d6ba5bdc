/*
 * Binds the sign-in screen's two input fields and attaches its click actions. The sign-in text
 * checks that both fields are filled in, then starts a login request through ApiHelper. The result
 * of that request goes to SigninActivity$ExtTokenCallback. The sign-up text opens the first
 * sign-up screen. The QQ and Sina images both open OauthActivity, with an "isqq" extra that
 * selects the provider. reset nulls the two fields again.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;

public class SigninActivity$$ViewInjector {
  /** Simply nullifies all fields in {@link SigninActivity} that had been set by {@link SigninActivity$$ViewInjector#inject}. */
public static void reset(SigninActivity activity) {
    // Clears the base class's bindings before this class's own fields.
    BaseActivity$$ViewInjector.reset(activity);
    activity.userNameEdit = null;
    activity.passWordEdit = null;
  }

  /** Finds and fills the fields in {@link SigninActivity} that have {@link butterknife.InjectView} annotations. */
public static void inject(butterknife.ButterKnife.Finder finder, final SigninActivity activity, Object source) {
    BaseActivity$$ViewInjector.inject(finder, activity, source);
    View view;
    view = finder.findRequiredView(source, R.id.username_edit, "field 'userNameEdit'");
    activity.userNameEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passWordEdit'");
    activity.passWordEdit = (android.widget.EditText) view;
    // Opens the first sign-up step with the slide transition.
    view = finder.findRequiredView(source, R.id.signup_text, "method 'onSignupTextClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          IntentHelper.startSlideActivity(activity, SignupFirstActivity.class);
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.signin_text, "method 'onSigninTextClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          // The text is read when the user taps, so whatever is typed at that moment is what gets
          // sent.
          String username = activity.userNameEdit.getText().toString();
        String password = activity.passWordEdit.getText().toString();
        // The checks run in order and only the first one that fails shows a toast. If both fields
        // are empty, only the username message appears.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signin_username_validation);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(activity.getApplicationContext(), R.string.activity_signin_password_validation);
        } else {
            // The request is tagged with the activity's requestTag. The callback holds the
            // activity so it can show progress, store the token and close the screen.
            ApiHelper.getInstance(activity.getApplicationContext()).login(activity.requestTag, username, password, new SigninActivity$ExtTokenCallback(activity));
        }
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.qq_image, "method 'onQQImageClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          Bundle extras = new Bundle();
        // true selects QQ, and the Sina handler below sends false with the same key.
        extras.putBoolean("isqq", true);
        IntentHelper.startSlideActivity(activity, OauthActivity.class, extras);
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.sina_image, "method 'onSinaImageClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          Bundle extras = new Bundle();
        extras.putBoolean("isqq", false);
        IntentHelper.startSlideActivity(activity, OauthActivity.class, extras);
        }
      
      }
    );
  }
}
