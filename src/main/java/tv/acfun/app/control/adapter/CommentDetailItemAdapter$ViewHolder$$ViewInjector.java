/*
 * Finds each view of a comment-detail row by id, casts it to its widget type and stores it on the
 * holder. reset nulls every one of those fields and releases the row's views.
 */
package tv.acfun.app.control.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class CommentDetailItemAdapter$ViewHolder$$ViewInjector 
{
  /**
   * A missing id, or a view of another widget type, fails here when the holder is built rather
   * than later in getView.
   */
  public static void inject(ButterKnife.Finder finder, CommentDetailItemAdapter$ViewHolder holder, Object source)
  {
    holder.floorText = ((TextView)finder.findRequiredView(source, R.id.floor_text, "field 'floorText'"));
    holder.nameText = ((TextView)finder.findRequiredView(source, R.id.name_text, "field 'nameText'"));
    holder.timeText = ((TextView)finder.findRequiredView(source, R.id.time_text, "field 'timeText'"));
    holder.contentText = ((TextView)finder.findRequiredView(source, R.id.content_text, "field 'contentText'"));
    holder.arrowImage = ((ImageView)finder.findRequiredView(source, R.id.arrow_image, "field 'arrowImage'"));
    holder.arrowFrame = ((FrameLayout)finder.findRequiredView(source, R.id.arrow_frame, "field 'arrowFrame'"));
  }
  
  public static void reset(CommentDetailItemAdapter$ViewHolder holder)
  {
    holder.floorText = null;
    holder.nameText = null;
    holder.timeText = null;
    holder.contentText = null;
    holder.arrowImage = null;
    holder.arrowFrame = null;
  }
}
