/*
 * Loads an image from a string path, File, Uri or resource id into an ImageView through Picasso,
 * with loading and error drawables chosen by an aspect type. The four-argument display delegates
 * here with a null callback. This method builds a RequestCreator from the source's type, sets
 * RGB_565, adds the drawables for a known type and starts the load. getInstance keeps the Context
 * from its first call and returns that same instance to every later caller.
 */
package tv.acfun.app.control.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import tv.acfun.animation.R;

public class ImageHelper {

    private static ImageHelper instance;
    public Context context;

    private ImageHelper( Context context ) {
        this.context = context;
    }

    public static synchronized ImageHelper getInstance( Context context ) {
        if ( instance == null ) {
            instance = new ImageHelper( context );
        }

        return instance;
    }

    /**
     * 显示图片
     */
    public final void display(int type, Object url, ImageView view) {
        display( type, url, view, null );
    }

    /**
     * 显示图片并回调
     */
    public final void display(int type, Object url, ImageView view, Callback callback) {
        // 获取请求器
        RequestCreator creator = null;
        if ( url instanceof String && !TextUtils.isEmpty( (String) url ) ) {
            Picasso picasso = Picasso.with(context);
            String path = (String) url;
            // A whitespace-only path passes isEmpty and Picasso throws on it: " " throws, while ""
            // returns silently.
            creator = picasso.load( path );
        } else if ( url instanceof File ) {
            Picasso picasso = Picasso.with(context);
            File file = (File) url;
            creator = picasso.load( file );
        } else if ( url instanceof Uri ) {
            creator = Picasso.with(context).load( (Uri) url );
        } else if ( url instanceof Integer ) {
            Picasso picasso = Picasso.with(context);
            int resourceId = (Integer) url;
            // Picasso throws on a resource id of 0 rather than loading nothing.
            creator = picasso.load( resourceId );
        } else {
            // Null, an empty string or any other type returns without touching the view, so
            // whatever image or placeholder it shows stays.
            return;
        }

        // 设置默认显示格式
        creator.config( Bitmap.Config.RGB_565 );

        // 设置显示类型
        switch (type) {
        // Any other type value adds no placeholder or error drawable, and the load still runs.
        case ImageType.TYPE_1X1:
            creator = creator.error( R.drawable.image_error_1x1 ).placeholder( R.drawable.image_loading_1x1 );

            break;
        case ImageType.TYPE_2X1:
            creator = creator.error( R.drawable.image_error_2x1 ).placeholder( R.drawable.image_loading_2x1 );

            break;
        case ImageType.TYPE_3X4:
            creator = creator.error( R.drawable.image_error_3x4 ).placeholder( R.drawable.image_loading_3x4 );

            break;
        }

        // 显示图片
        if ( callback == null ) {
            creator.into( view, null );
        } else {
            creator.into( view, callback );
        }
    }

    /**
     * 图片类型
     */
    public interface ImageType {
        /**
         * The values display accepts as type; only these three pick drawables.
         */
        public static final int TYPE_1X1 = 0x001;
        public static final int TYPE_2X1 = 0x002;
        public static final int TYPE_3X4 = 0x003;
    }
}
