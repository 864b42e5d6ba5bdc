/*
 * Binds CommentDetailActivity's views and click handlers from a source view hierarchy, and reset
 * releases them again. inject first runs the base activity's binding. It then stores the comment
 * list in the target and forwards the list's item clicks and the overlay's clicks to the
 * activity's handler methods.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class CommentDetailActivity$$ViewInjector {
    public static void inject(Finder finder, final CommentDetailActivity target, Object source) {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field and
        // method that needed the view.
        view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList' and method 'onCommentListItemClick'");
        target.commentList = (ListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        // The AdapterView parent is dropped. ListView positions still count header
                        // rows, so the activity has to offset them itself.
                        target.onCommentListItemClick(
                                itemView,
                                position,
                                id
                        );
                    }
                }
        );
        // Only a listener is attached here and no field keeps this view, which is why reset clears
        // commentList alone.
        view = finder.findRequiredView(source, R.id.comment_overlay, "method 'onCommentOverlayClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(
                            View clickedView
                    ) {
                        target.onCommentOverlayClick(
                                clickedView
                        );
                    }
                }
        );
    }

    public static void reset(CommentDetailActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.commentList = null;
    }
}
