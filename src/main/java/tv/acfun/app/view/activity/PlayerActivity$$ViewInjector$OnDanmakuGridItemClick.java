/*
 * Item click listener for the hotkey grid in the danmaku input frame; the hotkeys come from
 * danmakuAdapter, which is filled when that frame opens.
 */
package tv.acfun.app.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class PlayerActivity$$ViewInjector$OnDanmakuGridItemClick implements AdapterView.OnItemClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnDanmakuGridItemClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Appends the tapped hotkey to the current text; empty hotkeys are ignored.
        String hotkey = activity.danmakuAdapter.getEntry(position);
        if (!TextUtils.isEmpty(hotkey))
        {
            // The text is appended, not inserted at the cursor; for example, "ab" plus the hotkey
            // "cd" gives "abcd".
            activity.danmakuEdit.setText(activity.danmakuEdit.getText() + hotkey);
            // Cursor is moved to the end so typing continues after the inserted hotkey.
            activity.danmakuEdit.setSelection(activity.danmakuEdit.getText().length());
        }
    }
}
