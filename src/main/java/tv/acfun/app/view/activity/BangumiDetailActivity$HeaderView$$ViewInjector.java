/*
 * Binds the header's eight views by id within source into its fields, and reset sets those same
 * fields back to null. Unlike the activity's injector, it calls no base class and attaches no
 * listeners.
 */
package tv.acfun.app.view.activity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class BangumiDetailActivity$HeaderView$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BangumiDetailActivity$HeaderView view, Object source)
  {
    // Each lookup fails when its id is missing from source, and the quoted text names the field
    // that needed the view.
    view.coverImage = ((ImageView)finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'"));
    view.titleText = ((TextView)finder.findRequiredView(source, R.id.title_text, "field 'titleText'"));
    view.releaseText = ((TextView)finder.findRequiredView(source, R.id.release_text, "field 'releaseText'"));
    view.introductionText = ((TextView)finder.findRequiredView(source, R.id.introduction_text, "field 'introductionText'"));
    view.categoryLinear = ((LinearLayout)finder.findRequiredView(source, R.id.category_linear, "field 'categoryLinear'"));
    view.categoryGrid = ((GridView)finder.findRequiredView(source, R.id.category_grid, "field 'categoryGrid'"));
    view.updateText = ((TextView)finder.findRequiredView(source, R.id.update_text, "field 'updateText'"));
    view.loadingProgress = ((ProgressBar)finder.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'"));
  }

  public static void reset(BangumiDetailActivity$HeaderView view)
  {
    // After reset the header must not be filled again until inject runs, because fillViews reads
    // these fields.
    view.coverImage = null;
    view.titleText = null;
    view.releaseText = null;
    view.introductionText = null;
    view.categoryLinear = null;
    view.categoryGrid = null;
    view.updateText = null;
    view.loadingProgress = null;
  }
}
