/*
 * Binds the emotion row's image view into an EmotionItemAdapter$ViewHolder: inject looks up the
 * required emotion_image view in source and stores it, and reset clears that field again.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class EmotionItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EmotionItemAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emotion_image, "field 'emotionImage'");
    target.emotionImage = (ImageView) view;
  }

  public static void reset(EmotionItemAdapter$ViewHolder target) {
    target.emotionImage = null;
  }
}
