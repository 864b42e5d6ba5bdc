/*
 * Binds BangumiDetailActivity's views once its layout is set. inject lets the base class bind its
 * views first, then finds each required view by id in source. It stores four of those views in
 * activity fields and attaches click listeners that pass taps on to activity handlers. reset
 * clears the same fields, again calling the base class first.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class BangumiDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BangumiDetailActivity activity, Object source)
  {
    BaseActivity$$ViewInjector.inject(finder, activity, source);
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field or method that needed the view.
    activity.videoList = ((ListView)finder.findRequiredView(source, R.id.cache_video_list, "field 'videoList'"));
    View favouriteView = finder.findRequiredView(source, R.id.favourite_image, "field 'favouriteImage' and method 'onFavouriteImageClick'");
    activity.favouriteImage = ((ImageView)favouriteView);
    favouriteView.setOnClickListener(new BangumiDetailActivity$$ViewInjector$OnFavouriteImageClick(activity));
    View favouriteSelectedView = finder.findRequiredView(source, R.id.favourite_image_selected, "field 'favouriteSelectedImage' and method 'onFavouriteSelectedImageClick'");
    activity.favouriteSelectedImage = ((ImageView)favouriteSelectedView);
    favouriteSelectedView.setOnClickListener(new BangumiDetailActivity$$ViewInjector$OnFavouriteSelectedImageClick(activity));
    activity.commentText = ((TextView)finder.findRequiredView(source, R.id.comment_text, "field 'commentText'"));
    // The comment, cache and more views only get listeners and are kept in no field, so reset has
    // nothing to clear for them.
    View commentView = finder.findRequiredView(source, R.id.comment_linear, "method 'onCommentLinearClick'");
    commentView.setOnClickListener(new BangumiDetailActivity$$ViewInjector$OnCommentLinearClick(activity));
    View cacheView = finder.findRequiredView(source, R.id.cache_image, "method 'onCacheImageClick'");
    cacheView.setOnClickListener(new BangumiDetailActivity$$ViewInjector$OnCacheImageClick(activity));
    View moreView = finder.findRequiredView(source, R.id.more_image, "method 'onMoreImageClick'");
    moreView.setOnClickListener(new BangumiDetailActivity$$ViewInjector$OnMoreImageClick(activity));
  }

  public static void reset(BangumiDetailActivity activity)
  {
    BaseActivity$$ViewInjector.reset(activity);
    activity.videoList = null;
    activity.favouriteImage = null;
    activity.favouriteSelectedImage = null;
    activity.commentText = null;
  }
}
