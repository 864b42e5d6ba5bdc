/*
 * Wires the comment screen's views to its fields and handlers after the base activity's own
 * bindings are done. inject looks up the comment list, the load-more layout and the comment
 * overlay in source, stores two of them on the target, and routes list item taps and overlay
 * clicks to the activity's handler methods; reset clears the two stored fields again.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.view.widget.LoadMoreLayout;

public class CommentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommentActivity target, Object source) {
        // The base bindings go first, so the fields and listeners that BaseActivity declares are
        // set before this class adds its own.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // The description string names the field and method this view feeds; ButterKnife puts it
        // in the error it raises when the id is not in the layout.
        view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList' and method 'onCommentListItemClick'");
        target.commentList = (ListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onCommentListItemClick(parent, itemView, position, id);
            }
        });
        target.loadMoreLayout = (LoadMoreLayout) finder.findRequiredView(source, R.id.load_more_layout, "field 'loadMoreLayout'");
        // The overlay is only looked up to attach its click listener and is never stored in a
        // field, which is why reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.comment_overlay, "method 'onCommentOverlayClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                target.onCommentOverlayClick(clicked);
            }
        });
    }

    public static void reset(CommentActivity target) {
        // Only the two stored view fields are nulled here; the listeners set in inject stay on
        // their views.
        BaseActivity$$ViewInjector.reset(target);
        target.commentList = null;
        target.loadMoreLayout = null;
    }
}
