/*
 * Binds the danmaku row's text view into a DanmakuItemAdapter$ViewHolder: inject looks up the
 * required item_text view in source and stores it in itemText, and reset clears that reference
 * again.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class DanmakuItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DanmakuItemAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'itemText'");
    target.itemText = (TextView) view;
  }

  public static void reset(DanmakuItemAdapter$ViewHolder target) {
    target.itemText = null;
  }
}
