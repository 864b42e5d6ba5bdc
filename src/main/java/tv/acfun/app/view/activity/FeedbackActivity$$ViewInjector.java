/*
 * Binds FeedbackActivity to its layout. inject first lets the base activity bind, then finds each
 * required view, stores it in the activity's fields and attaches the grid item listener and the
 * send click listener. reset undoes this: the base clears its fields, then these four fields go
 * back to null.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

/**
 * Binds FeedbackActivity's views, the kind grid's item clicks and the send click.
 */
public class FeedbackActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
        // The base binding runs first, so this activity's own views are bound on top of the
        // inherited ones.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that failure.
        View view = finder.findRequiredView(source, R.id.feedback_grid, "field 'feedbackGrid' and method 'onFeedbackGridItemClick'");
        target.feedbackGrid = (GridView) view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the position reaches the activity, while the parent, the item view and the
                // id are dropped.
                target.onFeedbackGridItemClick(position);
            }
        });
        target.replyEdit = (EditText) finder.findRequiredView(source, R.id.reply_edit, "field 'replyEdit'");
        target.sendingProgress = (ProgressBar) finder.findRequiredView(source, R.id.sending_progress, "field 'sendingProgress'");
        // The same view local is reused, now for the send text, which gets a click listener.
        view = finder.findRequiredView(source, R.id.sending_text, "field 'sendingText' and method 'onSendingTextClick'");
        target.sendingText = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onSendingTextClick();
            }
        });
    }

    /**
     * Call once the views are no longer needed. Afterwards the fields read null, and the listeners
     * attached in inject stay on the views.
     */
    public static void reset(FeedbackActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.feedbackGrid = null;
        target.replyEdit = null;
        target.sendingText = null;
        target.sendingProgress = null;
    }
}
