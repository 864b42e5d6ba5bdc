/*
 * Drives the activity's screen state from the bangumi info request. onStart shows loading, or,
 * when the activity found this bangumi cached, fills the screen from the database at once. The
 * loaded callback shows, displays and saves the fresh data. A failure shows the error state only
 * when no cached copy is on screen. onFinish passes control to playExternalVideo.
 */
package tv.acfun.app.view.activity;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.VideosCallback;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;

class BangumiDetailActivity$ExtVideosCallback extends VideosCallback
{
  final BangumiDetailActivity activity;

  BangumiDetailActivity$ExtVideosCallback(BangumiDetailActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public final void onFailure(int statusCode, String msg)
  {
    super.onFailure(statusCode, msg);
    if (!this.activity.cachedInDb)
      this.activity.showError();
    // The toast appears on every failure, cached or not.
    ToastUtil.showError(this.activity.getApplicationContext(), statusCode, msg);
  }

  @Override
  public final void onFinish()
  {
    this.activity.playExternalVideo();
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    if (!this.activity.cachedInDb)
    {
      this.activity.showLoading();
    }
    else
    {
      // show the cached copy while the request runs
      Bangumi bangumi = DBHelper.getInstance().findFirst(Selector.from(Bangumi.class).where("bid", "=", this.activity.bangumiId));
      // Cached videos are read back ordered by corder so they keep their list order.
      List<Video> videos = DBHelper.getInstance().findAll(Selector.from(Video.class).where("bid", "=", this.activity.bangumiId).orderBy("corder"));
      this.activity.showBangumi(bangumi, videos);
    }
  }

  @Override
  public final void onVideosLoaded(Bangumi bangumi, List<Video> videos)
  {
    super.onVideosLoaded(bangumi, videos);
    // An empty result counts as an error only when there is no cache; with a cache, the content
    // state is kept and the result is still saved.
    if ((!this.activity.cachedInDb) && (videos.size() == 0))
    {
      this.activity.showError();
    }
    else
    {
      this.activity.showContent();
      this.activity.showBangumi(bangumi, videos);
      this.activity.saveBangumi(bangumi, videos);
    }
  }
}
