/*
 * Shows comments in a detail list with floor number, author, time, and content converted from UBB
 * markup to HTML. Rows alternate their background and arrow image by position parity, and the last
 * row hides its arrow frame. Views are reused through a holder stored in each row's tag, so every
 * bind rewrites every field.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.UBBUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.bean.Comment;

public class CommentDetailItemAdapter extends BaseAdapter {

    Context context;
    /**
     * The pixel size of 44dp, fixed once at construction from the context's display density.
     */
    int emojiSize;
    /**
     * Kept by reference. getCount and getComment read it on each call, so it must not be null.
     */
    private List<Comment> comments;

    public CommentDetailItemAdapter(Context context, List<Comment> comments) {
        super();
        this.context = context;
        this.comments = comments;
        emojiSize = UnitUtil.dpToPx(context, 44.0F);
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
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_comment_detail, parent, false);
            convertView.setTag(new CommentDetailItemAdapter$ViewHolder(convertView));
        }
        Comment comment = getComment(position);
        CommentDetailItemAdapter$ViewHolder holder = (CommentDetailItemAdapter$ViewHolder) convertView.getTag();
        holder.nameText.setText(comment.getName());
        holder.floorText.setText("#" + comment.getFloor());
        holder.timeText.setText(UnitUtil.formatDate("MM-dd HH:mm",
                comment.getTime()));
        // Content goes from UBB to HTML and is then parsed with a new image getter that receives
        // this adapter. No tag handler is passed.
        holder.contentText.setText(Html.fromHtml(
                UBBUtil.ubbToHtml(comment.getContent()),
                new CommentDetailItemAdapter$ExtImageGetter(this), null));

        // 最后一个角标隐藏
        if (position == getCount() - 1) {
            // Recycled rows keep their old visibility, so both branches set it explicitly.
            holder.arrowFrame.setVisibility(View.GONE);
        } else {
            holder.arrowFrame.setVisibility(View.VISIBLE);

        }

        // 奇数偶数变色处理
        if (position % 2 == 0) {
            // Both branches set the background and the arrow, so a reused view never keeps the
            // other parity's look. Position 0 is white, and position 1 uses the backgound colour
            // with the white arrow.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.arrowImage
                    .setImageResource(R.drawable.image_comment_detail_backgourd_arrow);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.backgound));
            holder.arrowImage
                    .setImageResource(R.drawable.image_comment_detail_white_arrow);

        }

        return convertView;
    }

}
