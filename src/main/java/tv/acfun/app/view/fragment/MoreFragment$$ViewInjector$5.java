package tv.acfun.app.view.fragment;

import android.view.View;

/**
 * The user header row acts the same as menu position 0.
 */
final class MoreFragment$$ViewInjector$5 implements View.OnClickListener {
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$5(MoreFragment morefragment) {
        fragment = morefragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUserPage();
    }
}
