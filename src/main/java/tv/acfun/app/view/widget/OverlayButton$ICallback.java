/*
 * Called by the shake animator once the button is back in its resting position.
 */
package tv.acfun.app.view.widget;

public interface OverlayButton$ICallback {
        public void onShakeEnd();
    }
