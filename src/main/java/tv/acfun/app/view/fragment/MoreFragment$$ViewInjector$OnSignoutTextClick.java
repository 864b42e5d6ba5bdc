/*
 * Signs the user out from the More screen when the sign-out text is tapped.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

/**
 * Sign-out clears stored credentials, then refreshes the header and links so they show the
 * signed-out state before the toast.
 */
final class MoreFragment$$ViewInjector$OnSignoutTextClick implements View.OnClickListener {
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$OnSignoutTextClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cleared first, so the two refresh calls that follow run against the emptied credentials.
        fragment.signinHelper.clear();
        fragment.refreshUserInfo();
        fragment.refreshSigninState();
        ToastUtil.show(fragment.getActivity().getApplicationContext(), R.string.fragment_more_signout_success);
    }
}
