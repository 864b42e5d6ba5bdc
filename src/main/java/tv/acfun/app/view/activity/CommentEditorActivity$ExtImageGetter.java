package tv.acfun.app.view.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;

import tv.acfun.app.control.util.UnitUtil;

/**
 * Resolves image names from the HTML against the "ac/" asset folder.
 */
class CommentEditorActivity$ExtImageGetter
    implements Html.ImageGetter
{
    final CommentEditorActivity activity;

    CommentEditorActivity$ExtImageGetter(CommentEditorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String imageName)
    {
        Drawable drawable = null;
        try
        {
            // Any failure, including a missing asset, is caught and null is returned, which leaves
            // that image unresolved. The asset stream is closed once decoded.
            InputStream stream = activity.getAssets().open("ac/" + imageName);
            drawable = Drawable.createFromStream(stream, imageName);
            stream.close();
            // Every image is sized to a fixed 48dp square, whatever its own size.
            drawable.setBounds(0, 0,
                    UnitUtil.dpToPx(activity.getApplicationContext(), 48.0F),
                    UnitUtil.dpToPx(activity.getApplicationContext(), 48.0F));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return drawable;
    }

}
