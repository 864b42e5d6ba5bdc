/*
 * Binds a comment row's avatar and five text views by id into its holder, failing on any id
 * missing from source. reset sets the same six fields back to null.
 */
package tv.acfun.app.control.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class CommentItemAdapter$ViewHolder$$ViewInjector 
{
  public static void inject(ButterKnife.Finder finder, CommentItemAdapter$ViewHolder holder, Object source)
  {
    holder.avatarImage = ((ImageView)finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImage'"));
    holder.quoteText = ((TextView)finder.findRequiredView(source, R.id.quote_text, "field 'quoteText'"));
    holder.floorText = ((TextView)finder.findRequiredView(source, R.id.floor_text, "field 'floorText'"));
    holder.timeText = ((TextView)finder.findRequiredView(source, R.id.time_text, "field 'timeText'"));
    holder.nameText = ((TextView)finder.findRequiredView(source, R.id.name_text, "field 'nameText'"));
    holder.contentText = ((TextView)finder.findRequiredView(source, R.id.content_text, "field 'contentText'"));
  }
  
  /**
   * Clears every field that inject assigned, so the holder stops referencing the row's views.
   */
  public static void reset(CommentItemAdapter$ViewHolder holder)
  {
    holder.avatarImage = null;
    holder.quoteText = null;
    holder.floorText = null;
    holder.timeText = null;
    holder.nameText = null;
    holder.contentText = null;
  }
}
