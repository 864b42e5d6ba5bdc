/*
 * Supplies the images Html asks for while a comment detail is rendered. The img source names a
 * file under the ac assets folder, which is decoded and given a square bound of the adapter's
 * emojiSize.
 */
package tv.acfun.app.control.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;

/**
 * Loads an inline image from the assets folder ac/ and sizes it to emojiSize. Any failure is
 * printed and the method returns null.
 */
class CommentDetailItemAdapter$ExtImageGetter
  implements Html.ImageGetter
{
  final CommentDetailItemAdapter adapter;

  CommentDetailItemAdapter$ExtImageGetter(CommentDetailItemAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public Drawable getDrawable(String source)
  {
    Drawable drawable = null;
    try
    {
      // A source of name resolves to the asset path ac/name, the form UBBUtil.ubbToHtml writes for
      // emotions.
      InputStream is = this.adapter.context.getAssets().open("ac/" + source);
      drawable = Drawable.createFromStream(is, source);
      is.close();
      // A drawable created from a stream starts with empty bounds. Html needs explicit bounds to
      // give the image space.
      drawable.setBounds(0, 0, this.adapter.emojiSize, this.adapter.emojiSize);
    }
    catch (Exception e)
    {
      // A missing asset fails at open, and an undecodable one leaves drawable null so that
      // setBounds throws; either way null is returned.
      e.printStackTrace();
    }
    return drawable;
  }
}
