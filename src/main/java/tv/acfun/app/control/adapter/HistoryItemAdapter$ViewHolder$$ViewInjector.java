/*
 * Binds the title text, record text and cover image of a history row into a
 * HistoryItemAdapter$ViewHolder. inject requires each id to exist in source and casts it to the
 * field's type, and reset nulls the three fields again.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class HistoryItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoryItemAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.record_text, "field 'recordText'");
    target.recordText = (TextView) view;
    view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImage = (ImageView) view;
  }

  public static void reset(HistoryItemAdapter$ViewHolder target) {
    target.titleText = null;
    target.recordText = null;
    target.coverImage = null;
  }
}
