/*
 * Opens SigninActivity with IntentHelper's slide transition when the sign-in text on the More
 * screen is tapped.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.view.activity.SigninActivity;

/**
 * Sign-in link. It opens sign-in without checking the token, since refreshSigninState hides it
 * once signed in.
 */
final class MoreFragment$$ViewInjector$OnSigninTextClick implements View.OnClickListener {
    /**
     * Used only for its activity, which starts the sign-in screen.
     */
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$OnSigninTextClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        IntentHelper.startSlideActivity(fragment.getActivity(), SigninActivity.class);
    }
}
