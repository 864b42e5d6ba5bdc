/*
 * Clears viewing history when OK is pressed in the clear confirmation. It drops the History table
 * and creates it again empty. It then asks the history fragment on screen, if there is one, to
 * reload, which empties the grid.
 */
package tv.acfun.app.view.fragment;

import android.app.Fragment;
import android.content.DialogInterface;

import tv.acfun.animation.R;

import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.db.DBHelper;

/**
 * OK button of the clear-history dialog.
 */
class HistoryFragment$ClearConfirmDialog$ExtOnClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog fragment. It is used only to reach the fragment manager when OK is pressed.
     */
    final HistoryFragment$ClearConfirmDialog dialogFragment;

    HistoryFragment$ClearConfirmDialog$ExtOnClickListener(HistoryFragment$ClearConfirmDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DBHelper helper = DBHelper.getInstance();
        // recreate the history table to clear it
        try {
            // A failure in either step is only logged. The reload still runs, so the grid shows
            // whatever the table then holds.
            helper.db.dropTable(History.class);
            // Creating the table right after the drop leaves an empty History table in place for
            // loadHistory and later writes.
            helper.db.createTableIfNotExist(History.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reloads the history grid in My's holder frame. After a rotation My shows favourites
        // there again, and nothing is reloaded.
        Fragment shown = dialogFragment.getFragmentManager().findFragmentById(R.id.holder_frame);
        if (shown instanceof HistoryFragment) {
            ((HistoryFragment) shown).loadHistory();
        }
    }
}
