package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Forwards taps on the send view to onSendTextClick. The tapped view itself is ignored.
 */
final class CommentEditorActivity$$ViewInjector$1 implements View.OnClickListener {
    final CommentEditorActivity activity;

    CommentEditorActivity$$ViewInjector$1(CommentEditorActivity commenteditoractivity) {
        activity = commenteditoractivity;
    }

    public final void onClick(View view) {
        activity.onSendTextClick();
    }
}
