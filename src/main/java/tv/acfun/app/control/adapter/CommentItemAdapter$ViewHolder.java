/*
 * Keeps one comment row's avatar image and its five text views. They are bound once from the row
 * view at construction, so each rebind in getView reads fields instead of searching by id.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class CommentItemAdapter$ViewHolder 
{
  @InjectView(R.id.avatar_image)
  public ImageView avatarImage;
  @InjectView(R.id.quote_text)
  public TextView quoteText;
  @InjectView(R.id.floor_text)
  public TextView floorText;
  @InjectView(R.id.time_text)
  public TextView timeText;
  @InjectView(R.id.name_text)
  public TextView nameText;
  @InjectView(R.id.content_text)
  public TextView contentText;
  
  public CommentItemAdapter$ViewHolder(View view)
  {
    ButterKnife.inject(this, view);
  }
}
