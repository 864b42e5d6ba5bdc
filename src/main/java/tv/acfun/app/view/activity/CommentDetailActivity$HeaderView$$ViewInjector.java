/*
 * Fills the five view fields of a comment header from its inflated layout, and reset clears them
 * again. Every lookup is required, so a layout lacking any of the ids fails at inject instead of
 * leaving a null field.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;

public class CommentDetailActivity$HeaderView$$ViewInjector {
    public static void inject(Finder finder, CommentDetailActivity.HeaderView target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'");
        target.avatarImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.floor_text, "field 'floorText'");
        target.floorText = (TextView) view;
        view = finder.findRequiredView(source, R.id.quote_text, "field 'quoteText'");
        target.quoteText = (TextView) view;
        view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = (TextView) view;
        view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
        target.contentText = (TextView) view;
    }

    /**
     * Nulls each field that inject set, dropping the header's references to its child views.
     */
    public static void reset(CommentDetailActivity.HeaderView target) {
        target.avatarImage = null;
        target.floorText = null;
        target.quoteText = null;
        target.nameText = null;
        target.contentText = null;
    }
}
