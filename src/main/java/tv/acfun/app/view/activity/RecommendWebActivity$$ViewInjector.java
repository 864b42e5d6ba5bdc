/*
 * Binds RecommendWebActivity's WebView and wires an overlay button that opens the current
 * recommendation in an outside app. inject runs the BaseActivity binding first and then looks up
 * the required views, while reset clears only the WebView field. Clicks made while the button is
 * already shaking are dropped, and the outside app is started from the shake's end callback.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.view.widget.OverlayButton;
import tv.acfun.app.view.widget.OverlayButton$ICallback;

public class RecommendWebActivity$$ViewInjector {
  public static void inject(Finder finder, final RecommendWebActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    target.recommendWeb = (WebView) finder.findRequiredView(source, R.id.recommend_web, "field 'recommendWeb'");
    View view;
    view = finder.findRequiredView(source, R.id.external_overlay, "method 'onExternalOverlayClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          OverlayButton overlayButton = (OverlayButton) view;
          // ignore clicks while the button is still animating
          if (!overlayButton.shaking) {
            overlayButton.shake(new OverlayButton$ICallback() {
              @Override
              public final void onShakeEnd() {
                // open the page in an external browser if one can handle it
                Intent intent = new Intent();
                // The URL comes from target.recommend, which the activity sets from its launch
                // extras in initLayoutHolder.
                intent.setData(Uri.parse(target.recommend.getUrl()));
                intent.setAction("android.intent.action.VIEW");
                // If no installed app resolves this VIEW intent, the click does nothing, so
                // startSlideActivity is never handed an intent that nothing can handle.
                if (IntentHelper.isIntentResolvable(target.getApplicationContext(), intent)) {
                  IntentHelper.startSlideActivity(target, intent);
                }
              }
            });
          }
        }
      });
  }

  public static void reset(RecommendWebActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.recommendWeb = null;
  }
}
