/*
 * Does the same image loading as the comment-detail getter, but reads the context and emojiSize
 * from CommentItemAdapter: an img source names a file in the ac assets folder, sized square.
 */
package tv.acfun.app.control.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;

/**
 * Loads an inline image from the assets folder ac/ and sets its bounds to emojiSize. Any failure
 * is printed and the method returns null.
 */
class CommentItemAdapter$ExtImageGetter
  implements Html.ImageGetter
{
  final CommentItemAdapter adapter;

  CommentItemAdapter$ExtImageGetter(CommentItemAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public Drawable getDrawable(String source)
  {
    Drawable drawable = null;
    try
    {
      InputStream is = this.adapter.context.getAssets().open("ac/" + source);
      drawable = Drawable.createFromStream(is, source);
      is.close();
      // Explicit bounds are needed because a decoded drawable starts with empty ones; if decoding
      // returned null, this line throws and the catch returns null.
      drawable.setBounds(0, 0, this.adapter.emojiSize, this.adapter.emojiSize);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return drawable;
  }
}
