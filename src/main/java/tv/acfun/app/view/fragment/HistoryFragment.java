/*
 * Shows up to 256 History records read from the database in a grid, moving the shared layout
 * holder between loading, empty and content states. Each resume reloads the list and subscribes to
 * the event bus, and each pause unsubscribes, so the clear-text event is handled only while the
 * fragment is resumed.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.InjectView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.squareup.otto.Subscribe;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment;
import tv.acfun.app.control.adapter.HistoryItemAdapter;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.util.StringUtil;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.db.DBHelper;

public class HistoryFragment extends BaseFragment {

    /**
     * A new instance replaces this on each non-empty load and is never updated in place.
     */
    HistoryItemAdapter adapter;

    @InjectView(R.id.history_grid) GridView historyGrid;

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // init content list
        loadHistory();
        // Registration comes after the load and is undone in onPause, so events posted while the
        // fragment is paused never reach onClearTextClick.
        EventHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventHelper.getInstance().unregister(this);
    }

    /**
     * Each event creates and shows a new dialog under a random tag, so no two dialogs share a tag.
     */
    @Subscribe
    public void onClearTextClick(MyFragment$OnClearTextClickEvent event) {
        // The confirm dialog finds this fragment in My's holder frame to call loadHistory after
        // clearing.
        HistoryFragment$ClearConfirmDialog dialog = new HistoryFragment$ClearConfirmDialog();
        dialog.show(getFragmentManager(), StringUtil.randomString());
    }

    final void loadHistory() {
        layoutHolder.showLoading();
        // latest 256 entries, ordered by the "lasttime" column
        List<History> historyList = DBHelper.getInstance().findAll(Selector.from(History.class).orderBy("lasttime", true).limit(256));
        // On an empty result the grid keeps whatever adapter it already had; only the holder
        // switches to its empty view.
        if (historyList.size() == 0) {
            layoutHolder.showEmpty();
        } else {
            layoutHolder.showContent();
            adapter = new HistoryItemAdapter(getActivity().getApplicationContext(), historyList);
            historyGrid.setAdapter(adapter);
        }
    }
}
