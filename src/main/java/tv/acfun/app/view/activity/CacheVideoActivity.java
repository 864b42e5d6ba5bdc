/*
 * Shows the cached videos of one bangumi task, read from the database by the bid of the task
 * passed in the "bangumi" intent extra. onCreate must set the adapter and the task before
 * onPostCreate's first load, which uses both. Between onResume and onPause the activity is an
 * event subscriber: most download events reload the whole list, while running progress patches the
 * matching rows in place. A row's menu opens DownloadActionDialog, whose choices come back to
 * openCachedVideo and deleteTask.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.CacheVideoItemAdapter;
import tv.acfun.app.control.adapter.CacheVideoItemAdapter$OnMenuImageClickEvent;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.service.CacheSerivce;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.DownloadEvent.BangumiTaskStatusChange;
import tv.acfun.app.module.download.DownloadEvent.DownloadFail;
import tv.acfun.app.module.download.DownloadEvent.DownloadPause;
import tv.acfun.app.module.download.DownloadEvent.DownloadRunning;
import tv.acfun.app.module.download.DownloadEvent.DownloadStart;
import tv.acfun.app.module.download.DownloadEvent.DownloadSuccess;
import tv.acfun.app.module.download.Downloadable;

public class CacheVideoActivity extends BaseActivity {

  private BangumiTask bangumiTask;

  @InjectView(R.id.cache_video_list) ListView cacheVideoList;

  CacheVideoItemAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cache_video);

    adapter = new CacheVideoItemAdapter(getApplicationContext());
    cacheVideoList.setAdapter(adapter);
    bangumiTask = (BangumiTask) getIntent().getSerializableExtra("bangumi");
  }

  @Override protected final void initLayoutHolder(Bundle savedInstanceState) {
    super.initLayoutHolder(savedInstanceState);
    if (getActionBar() != null) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
      getActionBar().setDisplayShowHomeEnabled(false);
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    loadCacheList();
  }

  @Override public void onResume() {
    super.onResume();
    // Registration lasts only while the activity is resumed, so download events posted while it is
    // paused never reach these handlers.
    EventHelper.getInstance().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    EventHelper.getInstance().unregister(this);
  }

  /**
   * Handles the adapter's menu-image event by showing the play/delete dialog for that item, tagged
   * with this class's toString().
   */
  @Subscribe public void onMenuImageClickEvent(CacheVideoItemAdapter$OnMenuImageClickEvent event) {
    Downloadable downloadable = event.downloadable;
    DownloadActionDialog dialog = new DownloadActionDialog(this, downloadable);
    dialog.show(getFragmentManager(), getClass().toString());
  }

  @Subscribe public void onVideoDownloading(DownloadRunning event) {
    Downloadable downloadable = event.downloadable;
    // Rows are matched by videoId and their six download fields are overwritten from the event,
    // then one redraw follows. For example, a running event for vid 7 with downloadSize 400
    // changes only the row whose vid is 7.
    if (adapter.downloads != null && adapter.downloads.size() != 0) {
      // refresh the listed item that matches the running download
      for (Downloadable item : adapter.downloads) {
        if (item.videoId == downloadable.videoId) {
          if (downloadable == null) {
            throw new IllegalArgumentException("Can not copy null value");
          }
          item.videoId = downloadable.videoId;
          item.groupId = downloadable.groupId;
          item.downloadSize = downloadable.downloadSize;
          item.status = downloadable.status;
          item.totalSize = downloadable.totalSize;
          item.saveDir = downloadable.saveDir;
        }
      }
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe public void onVideoDownloadStart(DownloadStart event) {
    loadCacheList();
  }

  @Subscribe public void onVideoDownloadSuccess(DownloadSuccess event) {
    loadCacheList();
  }

  @Subscribe public void onVideoDownloadFail(DownloadFail event) {
    loadCacheList();
  }

  @Subscribe public void onVideoDownloadPause(DownloadPause event) {
    loadCacheList();
  }

  @Subscribe public void onTaskStatusChange(BangumiTaskStatusChange event) {
    loadCacheList();
  }

  /**
   * Queries every Downloadable whose bid equals the task's. A non-empty result replaces the
   * adapter's list, while a null or empty one shows the empty view and leaves the adapter's old
   * list in place.
   */
  private void loadCacheList() {
    List<Downloadable> downloadables = DBHelper.getInstance()
        .findAll(Selector.from(Downloadable.class)
            .where("bid", "=", bangumiTask.getBid()));
    if (downloadables != null && downloadables.size() != 0) {
      layoutHolder.showContent();
      adapter.downloads = downloadables;
      adapter.notifyDataSetChanged();
    } else {
      layoutHolder.showEmpty();
    }
  }

  /**
   * Wraps the one vid in a list and sends it to CacheSerivce under action 262, the same code
   * DeleteClickListener sends. It then drops the row from the adapter at once without waiting for
   * the service, and the empty view appears when no rows remain.
   */
  final void deleteTask(Downloadable downloadable) {
    ArrayList<Integer> vids = new ArrayList<>();
    vids.add(downloadable.videoId);
    if (vids.size() != 0) {
      Bundle bundle = new Bundle();
      bundle.putInt("action", 262);
      bundle.putIntegerArrayList("vids", vids);
      IntentHelper.startService(this, CacheSerivce.class, bundle);
      adapter.removeDownloads(vids);
      adapter.notifyDataSetChanged();
      if (adapter.getCount() == 0) {
        layoutHolder.showEmpty();
      }
    }
  }

  /**
   * Reads the row again by vid, so the status checked is the stored one rather than the copy
   * passed in; if no row is found, nothing happens.
   */
  final void openCachedVideo(Downloadable downloadable) {
    Downloadable selectedTask = DBHelper.getInstance()
        .findFirst(
            Selector.from(Downloadable.class).where("vid", "=", downloadable.videoId));
    if (selectedTask != null) {
      if (!"FINISH".equals(selectedTask.status)) {
        ToastUtil.show(getApplicationContext(), R.string.activity_cache_video_not_finish);
      } else {
        // Only a row whose status is exactly "FINISH" reaches here. Its Video, looked up by the
        // same vid, goes to PlayerActivity under "video".
        Video selectedVideo = DBHelper.getInstance()
            .findFirst(Selector.from(Video.class).where("vid", "=", downloadable.videoId));

        Bundle bundle = new Bundle();
        bundle.putSerializable("video", selectedVideo);
        IntentHelper.startSlideActivity(this, PlayerActivity.class, bundle);
      }
    }
  }
}
