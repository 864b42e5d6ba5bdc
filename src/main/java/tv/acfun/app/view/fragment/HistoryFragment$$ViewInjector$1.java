package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.view.activity.BangumiDetailActivity;

/**
 * Grid item click opens the detail screen for the tapped entry's bangumi.
 */
final class HistoryFragment$$ViewInjector$1 implements AdapterView.OnItemClickListener {
    final HistoryFragment fragment;

    HistoryFragment$$ViewInjector$1(HistoryFragment historyfragment) {
        fragment = historyfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        HistoryFragment historyfragment = fragment;
        Bundle bundle = new Bundle();
        // The position indexes the adapter most recently set by loadHistory. The bundle key
        // "bangumi" is what the detail screen is handed.
        bundle.putSerializable("bangumi", historyfragment.adapter.getHistory(i).getBangumi());
        IntentHelper.startSlideActivity(historyfragment.getActivity(), BangumiDetailActivity.class, bundle);
    }
}
