/*
 * An ImageView that every constructor makes focusable and that can shake sideways. shake stores
 * the callback and starts an OverlayButton$ExtValueAnimator, which sets the public shaking flag
 * while running and calls the stored callback at the end.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class OverlayButton extends ImageView {
    public boolean shaking;
    OverlayButton$ICallback callback;

    public OverlayButton(Context context) {
        super(context);
        setFocusable(true);
    }

    public OverlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public OverlayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
    }

    public final void shake(OverlayButton$ICallback callback) {
        // Each call replaces the stored callback, so when shakes overlap, each finishing animator
        // calls the latest one.
        this.callback = callback;
        new OverlayButton$ExtValueAnimator(this).start();
    }
}
