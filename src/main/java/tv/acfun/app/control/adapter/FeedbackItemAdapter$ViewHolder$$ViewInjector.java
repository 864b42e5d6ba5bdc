/*
 * Binds the feedback row's text view into a FeedbackItemAdapter$ViewHolder: inject looks up the
 * required item_text view in source and stores it, and reset clears that field.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class FeedbackItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackItemAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'itemText'");
    target.itemText = (TextView) view;
  }

  public static void reset(FeedbackItemAdapter$ViewHolder target) {
    target.itemText = null;
  }
}
