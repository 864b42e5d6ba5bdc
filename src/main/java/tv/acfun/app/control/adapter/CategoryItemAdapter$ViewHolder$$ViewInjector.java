/*
 * Looks up a category row's title text and cover image by id and stores them on the holder. reset
 * nulls both fields.
 */
package tv.acfun.app.control.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class CategoryItemAdapter$ViewHolder$$ViewInjector 
{
  /**
   * Either lookup fails with the quoted field name if its id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, CategoryItemAdapter$ViewHolder holder, Object source)
  {
    holder.titleText = ((TextView)finder.findRequiredView(source, R.id.title_text, "field 'titleText'"));
    holder.coverImage = ((ImageView)finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'"));
  }
  
  public static void reset(CategoryItemAdapter$ViewHolder holder)
  {
    holder.titleText = null;
    holder.coverImage = null;
  }
}
