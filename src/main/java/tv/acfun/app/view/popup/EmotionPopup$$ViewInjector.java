/*
 * Binds the popup's emotion grid from an inflated view through ButterKnife's Finder, so inject
 * fails if R.id.emotion_grid is absent; reset clears the reference.
 */
package tv.acfun.app.view.popup;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;

import tv.acfun.animation.R;

public class EmotionPopup$$ViewInjector {
  public static void inject(Finder finder, final EmotionPopup target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emotion_grid, "field 'emotionGrid'");
    target.emotionGrid = (GridView) view;
  }

  public static void reset(EmotionPopup target) {
    target.emotionGrid = null;
  }
}
