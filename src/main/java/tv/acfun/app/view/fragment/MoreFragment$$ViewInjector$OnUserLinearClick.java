/*
 * Forwards a tap on the More screen's user header to the fragment's openUserPage.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

/**
 * The user header row acts the same as menu position 0.
 */
final class MoreFragment$$ViewInjector$OnUserLinearClick implements View.OnClickListener {
    /**
     * The fragment whose openUserPage runs.
     */
    final MoreFragment fragment;

    MoreFragment$$ViewInjector$OnUserLinearClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUserPage();
    }
}
