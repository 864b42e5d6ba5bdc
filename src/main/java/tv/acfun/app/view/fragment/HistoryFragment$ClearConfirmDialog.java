/*
 * Builds the alert shown before history is cleared: a title, a message, a cancel button, and an OK
 * button whose listener does the clearing.
 */
package tv.acfun.app.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import tv.acfun.animation.R;

/**
 * Confirmation dialog for clearing history. It keeps no fragment, so the framework can rebuild it
 * after a rotation; OK reloads the history grid that is showing then.
 */
public class HistoryFragment$ClearConfirmDialog extends DialogFragment {

    /**
     * A public no-argument constructor, which the framework needs to recreate the dialog fragment
     * after a configuration change.
     */
    public HistoryFragment$ClearConfirmDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Cancel has no listener and only dismisses. Only OK clears.
        return (new AlertDialog.Builder(getActivity())).setTitle(R.string.common_confirm).setMessage(R.string.fragment_history_clear_confirm).setNegativeButton(R.string.common_cancel, null).setPositiveButton(R.string.common_ok, new HistoryFragment$ClearConfirmDialog$ExtOnClickListener(this)).create();
    }
}
