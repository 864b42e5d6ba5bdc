/*
 * Shows comments in a list with author, floor, time, UBB content rendered as HTML, an optional
 * quote count and an avatar. Rows are reused through a holder stored in the view tag, so every
 * bind rewrites each field, including the quote line's visibility and the avatar image.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.util.StringUtil;
import tv.acfun.app.control.util.UBBUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.bean.Comment;

public class CommentItemAdapter extends BaseAdapter {

    Context context;
    int emojiSize;

    /**
     * Public, so callers can replace or edit it. getCount and getComment read it on each call, and
     * it must not be null.
     */
    public List<Comment> comments;

    public CommentItemAdapter(Context context, List<Comment> comments) {
        super();
        this.context = context;
        this.comments = comments;
        // The pixel size of 48dp, computed once at construction from the context's display
        // density.
        emojiSize = UnitUtil.dpToPx(context, 48.0F);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public final Comment getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            convertView.setTag(new CommentItemAdapter$ViewHolder(convertView));
        }
        Comment comment = getComment(position);
        CommentItemAdapter$ViewHolder holder = (CommentItemAdapter$ViewHolder) convertView.getTag();
        holder.nameText.setText(comment.getName());
        holder.floorText.setText("#" + comment.getFloor());
        holder.timeText.setText(
                UnitUtil.formatDate("MM-dd HH:mm", comment.getTime()));
        // Content is converted from UBB to HTML and parsed with a new image getter that receives
        // this adapter. No tag handler is passed.
        holder.contentText.setText(Html.fromHtml(
                        UBBUtil.ubbToHtml(comment.getContent()),
                        new CommentItemAdapter$ExtImageGetter(this), null));

        // A quote of 0 hides the line. Any other value is passed through StringUtil.formatCount
        // into the quote string resource.
        if (comment.getQuote() == 0) {
            holder.quoteText.setVisibility(View.GONE);
        } else {
            holder.quoteText.setVisibility(View.VISIBLE);
            holder.quoteText.setText(context.getString(
                    R.string.item_comment_quote, StringUtil.formatCount(comment.getQuote())));
        }
        // A null or empty avatar URL falls back to the bundled default image, which also replaces
        // the avatar a recycled row showed before.
        if (TextUtils.isEmpty(comment.getAvatar())) {
            holder.avatarImage.setImageResource(R.drawable.image_default_avater);
        } else {
            // 显示头像
            ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_1X1, comment.getAvatar(), holder.avatarImage);
        }
        return convertView;
    }
}
