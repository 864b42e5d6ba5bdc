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
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        PlayerActivity playeractivity = activity;
        // Appends the tapped hotkey to the current text; empty hotkeys are ignored.
        String s = playeractivity.danmakuAdapter.getEntry(i);
        if (!TextUtils.isEmpty(s))
        {
            playeractivity.danmakuEdit.setText(playeractivity.danmakuEdit.getText() + s);
            // Cursor is moved to the end so typing continues after the inserted hotkey.
            playeractivity.danmakuEdit.setSelection(playeractivity.danmakuEdit.getText().length());
        }
    }
}
