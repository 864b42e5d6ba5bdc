/*
 * Shows the cached bangumi download tasks in a list. onCreate sets the layout, and
 * initLayoutHolder sets up the action bar and the list adapter. While the screen is resumed, it
 * listens on the shared event bus. On each task status change or running-download event, it reads
 * every task from the database again and shows either the empty state or the list.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.squareup.otto.Subscribe;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.CacheBangumiItemAdapter;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.DownloadEvent.BangumiTaskStatusChange;
import tv.acfun.app.module.download.DownloadEvent.DownloadRunning;

public class CacheBangumiActivity extends BaseActivity {

    @InjectView(R.id.cache_bangumi_list)
    ListView cacheBangumiList;
    /**
     * loadTasks writes to this adapter, so it relies on initLayoutHolder having created it first.
     */
    CacheBangumiItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_bangumi);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        // getActionBar returns null when the theme has no action bar, so the setup is skipped
        // then.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        adapter = new CacheBangumiItemAdapter(getApplicationContext());
        cacheBangumiList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is shown only briefly, because loadTasks runs synchronously and switches the
        // state to empty or content straight away.
        layoutHolder.showLoading();
        loadTasks();
        // Events missed while paused are covered by the fresh load just before registering.
        EventHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so no reloads happen while
        // the screen is not in front.
        EventHelper.getInstance().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onTaskStatusChange(BangumiTaskStatusChange event) {
        loadTasks();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onDownloading(DownloadRunning event) {
        loadTasks();
    }

    private void loadTasks() {
        // Tasks are sorted by their "time" column in ascending order, and the whole table is read
        // again on every call.
        List<BangumiTask> tasks = DBHelper.getInstance().findAll(Selector.from(BangumiTask.class).orderBy("time"));
        // For example, when no rows are left, showEmpty runs and the adapter keeps its previous
        // list, which stays hidden.
        if (tasks == null || tasks.size() == 0) {
            layoutHolder.showEmpty();
        } else {
            layoutHolder.showContent();
            this.adapter.tasks = tasks;
            this.adapter.notifyDataSetChanged();
        }
    }

}
