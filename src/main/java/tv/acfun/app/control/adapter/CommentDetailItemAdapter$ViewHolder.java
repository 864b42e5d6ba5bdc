/*
 * Holds the text views, arrow image and arrow frame of one comment-detail row. The constructor
 * binds them all from the row view, so the adapter can refill a recycled row without searching its
 * view tree again.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class CommentDetailItemAdapter$ViewHolder 
{
  @InjectView(R.id.floor_text)
  public TextView floorText;
  @InjectView(R.id.name_text)
  public TextView nameText;
  @InjectView(R.id.time_text)
  public TextView timeText;
  @InjectView(R.id.content_text)
  public TextView contentText;
  @InjectView(R.id.arrow_image)
  public ImageView arrowImage;
  @InjectView(R.id.arrow_frame)
  public FrameLayout arrowFrame;
  
  public CommentDetailItemAdapter$ViewHolder(View view)
  {
    ButterKnife.inject(this, view);
  }
}
