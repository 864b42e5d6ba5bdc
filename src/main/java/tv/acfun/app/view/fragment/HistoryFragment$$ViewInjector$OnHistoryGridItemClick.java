/*
 * Turns a tap on a history grid cell into a launch of BangumiDetailActivity for that entry's
 * bangumi, using IntentHelper's slide transition.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.view.activity.BangumiDetailActivity;

/**
 * Grid item click opens the detail screen for the tapped entry's bangumi.
 */
final class HistoryFragment$$ViewInjector$OnHistoryGridItemClick implements AdapterView.OnItemClickListener {
    /**
     * The fragment whose adapter holds the history entries and whose activity starts the detail
     * screen.
     */
    final HistoryFragment fragment;

    HistoryFragment$$ViewInjector$OnHistoryGridItemClick(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter most recently set by loadHistory. The bundle key
        // "bangumi" is what the detail screen is handed.
        bundle.putSerializable("bangumi", fragment.adapter.getHistory(position).getBangumi());
        IntentHelper.startSlideActivity(fragment.getActivity(), BangumiDetailActivity.class, bundle);
    }
}
