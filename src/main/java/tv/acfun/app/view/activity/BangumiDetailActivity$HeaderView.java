/*
 * A list header that shows one bangumi's cover, title, release date, introduction and category
 * grid. The constructor inflates the header layout into itself, binds the annotated fields and
 * fills them. fillViews can run again after the bangumi field is replaced. Each fill hands
 * updateText, loadingProgress and the category adapter to the activity, which reads them when it
 * shows data and when it handles category taps.
 */
package tv.acfun.app.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.text.DecimalFormat;

import tv.acfun.animation.R;
import tv.acfun.app.control.adapter.BangumiCategoryItemAdapter;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.model.bean.Bangumi;

public class BangumiDetailActivity$HeaderView extends LinearLayout
{

  @InjectView(R.id.category_grid)
  public GridView categoryGrid;

  @InjectView(R.id.category_linear)
  public LinearLayout categoryLinear;

  @InjectView(R.id.cover_image)
  ImageView coverImage;

  @InjectView(R.id.introduction_text)
  public TextView introductionText;

  @InjectView(R.id.loading_progress)
  public ProgressBar loadingProgress;

  @InjectView(R.id.release_text)
  public TextView releaseText;

  @InjectView(R.id.title_text)
  public TextView titleText;

  @InjectView(R.id.update_text)
  public TextView updateText;

  final BangumiDetailActivity activity;

  /**
   * The activity replaces this on later loads and then calls fillViews again.
   */
  Bangumi bangumi;

  BangumiDetailActivity$HeaderView(BangumiDetailActivity activity, Context context, Bangumi bangumi)
  {
    super(context);
    this.activity = activity;
    this.bangumi = bangumi;
    // Inflation must come before inject, or the views to bind would not exist yet.
    LayoutInflater.from(context).inflate(R.layout.activity_bangumi_detail_header, this, true);
    ButterKnife.inject(this);
    fillViews();
  }

  final void fillViews()
  {
    // showBangumi uses these two views right after it builds or refills the header, so they are
    // handed over on every fill.
    this.activity.updateText = this.updateText;
    this.activity.loadingProgress = this.loadingProgress;
    this.titleText.setText(this.bangumi.getTitle());
    this.introductionText.setText("\u3000\u3000" + this.bangumi.getIntroduction());
    ImageHelper.getInstance(getContext()).display(ImageHelper.ImageType.TYPE_3X4, this.bangumi.getCover(), this.coverImage);
    // The month is padded to two digits, so month 3 prints as 03.
    this.releaseText.setText(this.activity.getString(R.string.activity_bangumi_detail_release, this.bangumi.getYear() + "\u5E74 " + new DecimalFormat("00").format(this.bangumi.getMonth()) + "\u6708"));
    if (this.bangumi.getCategories() == null)
    {
      this.categoryLinear.setVisibility(View.GONE);
      // Returning here leaves any earlier categoryAdapter on the activity unchanged.
      return;
    }
    this.activity.categoryAdapter = new BangumiCategoryItemAdapter(getContext(), this.bangumi.getCategories());
    this.categoryGrid.setAdapter(this.activity.categoryAdapter);
    this.categoryGrid.setOnItemClickListener(new BangumiDetailActivity$ExtOnItemClickListener(this.activity));
    this.categoryLinear.setVisibility(View.VISIBLE);
  }
}
