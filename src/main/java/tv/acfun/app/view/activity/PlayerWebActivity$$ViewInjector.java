/*
 * Binds PlayerWebActivity's WebView and wires its full-screen overlay button through ButterKnife.
 * inject runs the BaseActivity binding first and then looks up the required views, and reset
 * clears the WebView field. A click on the overlay makes the button shake. When the shake ends,
 * PlayerActivity opens with a slide transition and gets the same extras this activity was started
 * with.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.view.widget.OverlayButton;
import tv.acfun.app.view.widget.OverlayButton$ICallback;

public class PlayerWebActivity$$ViewInjector {
  public static void inject(Finder finder, final PlayerWebActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails instead of returning null if the layout has no recommend_web view,
    // and the quoted text names the field in that error.
    target.playerWeb = (WebView) finder.findRequiredView(source, R.id.recommend_web, "field 'playerWeb'");
    View view;
    view = finder.findRequiredView(source, R.id.fullscreen_overlay, "method 'onFullScreenOverlayClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          OverlayButton overlayButton = (OverlayButton) view;
          // ignore clicks while the button is still animating
          if (!overlayButton.shaking) {
            // The launch happens in onShakeEnd, so PlayerActivity starts only after the animation
            // has finished.
            overlayButton.shake(new OverlayButton$ICallback() {
              @Override
              public final void onShakeEnd() {
                Intent intent = target.getIntent();
                Bundle bundle = intent.getExtras();
                IntentHelper.startSlideActivity(target, PlayerActivity.class, bundle);
              }
            });
          }
        }
      });
  }

  public static void reset(PlayerWebActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.playerWeb = null;
  }
}
