/*
 * Holds a category cell's title and cover views, bound by id from the cell view at construction,
 * so rebinding in getView reads fields instead of searching again.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class CategoryItemAdapter$ViewHolder 
{
  @InjectView(R.id.title_text)
  public TextView titleText;
  @InjectView(R.id.cover_image)
  public ImageView coverImage;
  
  public CategoryItemAdapter$ViewHolder(View view)
  {
    ButterKnife.inject(this, view);
  }
}
