/*
 * Click adapter that holds the comment editor and calls its send handler.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Forwards taps on the send view to onSendTextClick. The tapped view itself is ignored.
 */
final class CommentEditorActivity$$ViewInjector$OnSendTextClick implements View.OnClickListener {
    /**
     * Strong reference, held for as long as the view keeps this listener.
     */
    final CommentEditorActivity activity;

    CommentEditorActivity$$ViewInjector$OnSendTextClick(CommentEditorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.onSendTextClick();
    }
}
