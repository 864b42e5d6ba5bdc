/*
 * Lists Bangumi entries in a sticky-header grid loaded from the server. After creation it sends
 * one GET request tagged with requestTag. The callback shows the loading view when the request
 * starts and the empty view with an error toast on failure. When the list arrives, it shows the
 * empty view if the list is empty and the grid otherwise. The adapter built from the list is kept
 * in a field so the item-click binding can map a tapped position back to a Bangumi.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;

import butterknife.InjectView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.SerialItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;

public class SerialActivity extends BaseActivity {

    @InjectView(R.id.serial_grid)
    StickyGridHeadersGridView serialGrid;

    /**
     * Null until the first non-empty result arrives, and the grid's click handler reads it.
     */
    SerialItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial);

    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        //initialize UI
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }


    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());

        // The URL is the domain helper's root URL followed by a fixed path and query string.
        apiHelper.get(requestTag, apiHelper.domainHelper.getRootUrl() + "/apiserver2/special/week?channelId=1",
                new ExtBangumisCallback());


    }

    private class ExtBangumisCallback extends BangumisCallback {
        @Override
        public final void onStart() {
            super.onStart();
            layoutHolder.showLoading();
        }

        @Override
        public final void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            layoutHolder.showEmpty();
            ToastUtil.showError(getApplicationContext(), errorCode, errorMsg);
        }

        @Override
        public final void onBangumisLoaded(List<Bangumi> bangumis) {
            super.onBangumisLoaded(bangumis);

            // An empty list shows the same empty view as a failure, and no adapter is built.
            if (bangumis.size() == 0) {
                layoutHolder.showEmpty();

            } else {
                layoutHolder.showContent();
                // A new adapter replaces the field on each non-empty load, so taps resolve against
                // the list currently shown.
                adapter = new SerialItemAdapter(getApplicationContext(), bangumis);
                serialGrid.setAdapter(adapter);
            }

        }
    }
}
