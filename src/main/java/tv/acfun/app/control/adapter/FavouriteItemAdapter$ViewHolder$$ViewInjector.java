/*
 * Binds the six views of a favourite row into a FavouriteItemAdapter$ViewHolder. inject looks up
 * each required id in source and casts it to the field's widget type, and reset nulls all six so
 * the holder drops its view references.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class FavouriteItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavouriteItemAdapter$ViewHolder target, Object source) {
    View view;
    // Each lookup fails if the id is absent from the layout, so item_favourite must contain all
    // six ids.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.update_text, "field 'updateText'");
    target.updateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.record_text, "field 'recordText'");
    target.recordText = (TextView) view;
    view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.new_image, "field 'newImage'");
    target.newImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.finish_image, "field 'finishImage'");
    target.finishImage = (ImageView) view;
  }

  public static void reset(FavouriteItemAdapter$ViewHolder target) {
    target.titleText = null;
    target.updateText = null;
    target.recordText = null;
    target.coverImage = null;
    target.newImage = null;
    target.finishImage = null;
  }
}
