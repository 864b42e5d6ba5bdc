package tv.acfun.app.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import tv.acfun.animation.R;

/**
 * Confirmation dialog for clearing history. It keeps the fragment that opened it so it can reload
 * afterwards.
 */
class HistoryFragment$1 extends DialogFragment {
    final HistoryFragment fragment;

    HistoryFragment$1(HistoryFragment historyfragment) {
        fragment = historyfragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Cancel has no listener and only dismisses. Only OK clears.
        return (new AlertDialog.Builder(getActivity())).setTitle(R.string.common_confirm).setMessage(R.string.fragment_history_clear_confirm).setNegativeButton(R.string.common_cancel, null).setPositiveButton(R.string.common_ok, new HistoryFragment$1$1(this)).create();
    }
}
