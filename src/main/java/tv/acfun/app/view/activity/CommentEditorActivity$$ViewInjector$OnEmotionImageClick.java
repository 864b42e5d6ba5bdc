/*
 * Click adapter that holds the comment editor and calls its emotion handler.
 */
package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Forwards taps on the emotion image to onEmotionImageClick, ignoring which view fired.
 */
final class CommentEditorActivity$$ViewInjector$OnEmotionImageClick implements View.OnClickListener {
    /**
     * Strong reference, held for as long as the view keeps this listener.
     */
    final CommentEditorActivity activity;

    CommentEditorActivity$$ViewInjector$OnEmotionImageClick(CommentEditorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.onEmotionImageClick();
    }
}
