package tv.acfun.app.view.fragment;

import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

/**
 * Sign-out clears stored credentials, then refreshes the header and links so they show the
 * signed-out state before the toast.
 */
final class MoreFragment$$ViewInjector$3 implements View.OnClickListener {
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$3(MoreFragment morefragment) {
        fragment = morefragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment morefragment  = fragment;
        morefragment.signinHelper.clear();
        morefragment.refreshUserInfo();
        morefragment.refreshSigninState();
        ToastUtil.show(morefragment.getActivity().getApplicationContext(), R.string.fragment_more_signout_success);
    }
}
