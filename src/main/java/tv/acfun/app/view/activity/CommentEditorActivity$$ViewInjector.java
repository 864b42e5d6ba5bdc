/*
 * Binds the comment editor's views to the activity's public fields and wires its two click
 * handlers, then clears those fields again. inject runs the base activity binding first and then
 * looks up each view by id in source through the finder. reset mirrors it, also base first.
 */
package tv.acfun.app.view.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class CommentEditorActivity$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, final CommentEditorActivity target, Object source)
    {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails with the given description if the id is absent from source, so
        // the layout must contain every one of these ids.
        target.floorText = (TextView)finder.findRequiredView(source, R.id.floor_text, "field 'floorText'");
        target.nameText = (TextView)finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.timeText = (TextView)finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
        target.quoteText = (TextView)finder.findRequiredView(source, R.id.quote_text, "field 'quoteText'");
        target.quoteLinear = (LinearLayout)finder.findRequiredView(source, R.id.quote_linear, "field 'quoteLinear'");
        target.replyEdit = (EditText)finder.findRequiredView(source, R.id.reply_edit, "field 'replyEdit'");
        // The send and emotion views get no field, only click listeners built around target, so
        // reset leaves these listeners in place.
        finder.findRequiredView(source, R.id.send_text, "method 'onSendTextClick'").setOnClickListener(new CommentEditorActivity$$ViewInjector$OnSendTextClick(target));
        finder.findRequiredView(source, R.id.emotion_image, "method 'onEmotionImageClick'").setOnClickListener(new CommentEditorActivity$$ViewInjector$OnEmotionImageClick(target));
    }

    public static void reset(CommentEditorActivity target)
    {
        BaseActivity$$ViewInjector.reset(target);
        target.floorText = null;
        target.nameText = null;
        target.timeText = null;
        target.quoteText = null;
        target.quoteLinear = null;
        target.replyEdit = null;
    }
}
