package tv.acfun.app.view.activity;

import android.view.View;

/**
 * Forwards taps on the emotion image to onEmotionImageClick, ignoring which view fired.
 */
final class CommentEditorActivity$$ViewInjector$2 implements View.OnClickListener {
    final CommentEditorActivity activity;

    CommentEditorActivity$$ViewInjector$2(CommentEditorActivity commenteditoractivity) {
        activity = commenteditoractivity;
    }

    public final void onClick(View view) {
        activity.onEmotionImageClick();
    }
}
