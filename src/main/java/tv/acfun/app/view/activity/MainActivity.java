/*
 * Main screen with a tab grid over a pager of fragments. initLayoutHolder registers for push, caps
 * stored settings and reads the launch flags, and onPostCreate then builds both adapters and acts
 * on those flags. Tab clicks, page changes and bus events keep tabAdapter's active position and
 * once-mark in step with the pager. Bus events arrive only between onResume and onPause.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.update.UmengUpdateAgent;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.MainItemAdapter;
import tv.acfun.app.control.adapter.TabItemAdapter;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.sp.OnceHelper;
import tv.acfun.app.model.sp.SettingHelper;
import tv.acfun.app.view.fragment.MoreFragment$OnWeiboLinearClick;

public class MainActivity extends BaseActivity {

    /**
     * Launch flags from the intent extras; both stay false when the intent has no extras.
     */
    private boolean isFromCache;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0.
     */
    private long lastBackPressTime;

    @InjectView(R.id.tab_grid)
    public GridView tabGrid;
    @InjectView(R.id.main_pager)
    public ViewPager mainPager;

    private MainItemAdapter mainAdapter;
    TabItemAdapter tabAdapter;

    private boolean isFromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        XGPushManager.registerPush(getApplicationContext());
        // Stored values above the supported range are lowered, so a saved quality of 3 becomes 2
        // and a saved decoder of 2 becomes 1.
        if (SettingHelper.getInstance(getApplicationContext()).getQuality() > 2) {
            SettingHelper.getInstance(getApplicationContext()).setQuality(2);
        }
        if (SettingHelper.getInstance(getApplicationContext()).getDecoder() > 1) {
            SettingHelper.getInstance(getApplicationContext()).setDecoder(1);
        }
        if (getIntent().getExtras() != null) {
            isFromPush = getIntent().getExtras().getBoolean("fromPush", false);
            isFromCache = getIntent().getExtras().getBoolean("fromCache", false);
        }
        // The update check runs on any network and uses full packages rather than delta ones.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.update(getApplicationContext());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        tabAdapter = new TabItemAdapter(getApplicationContext());
        tabAdapter.activePosition = 0;
        tabAdapter.setOnceMark(OnceHelper.getInstance(getApplicationContext()).isWeiboOnce());

        tabGrid.setAdapter(tabAdapter);

        mainAdapter = new MainItemAdapter(getFragmentManager());
        mainPager.setAdapter(mainAdapter);

        // A push launch wins over a cache launch and makes the pager jump to page 2 with
        // animation; otherwise a cache launch opens the cached bangumi screen on top.
        if (isFromPush) {
            mainPager.setCurrentItem(2, true);
        } else if (isFromCache) {
            IntentHelper.startSlideActivity(this, CacheBangumiActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventHelper.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventHelper.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds exits. A press at 10000 ms is stored, and one at 11500
        // ms (1500 < 2000) sends the exit broadcast; one at 12500 ms (2500) would only toast and
        // restart the window. Because the time starts at 0, the first press always shows the
        // toast.
        if (lastBackPressTime != -1 && System.currentTimeMillis() - lastBackPressTime < 2 * 1000) {
            sendExitBroadcast();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.show(getApplicationContext(), R.string.activity_main_exit);
        }
    }

    public void onTabGridItemClick(int position) {
        mainPager.setCurrentItem(position);
        // The active tab is set here directly and also from the page change callback, and
        // notifyDataSetChanged redraws the grid to show it.
        tabAdapter.activePosition = position;
        tabAdapter.notifyDataSetChanged();
    }

    public void onMainPagerChange(int position) {
        tabAdapter.activePosition = position;
        tabAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onWeiboLinearClick(MoreFragment$OnWeiboLinearClick event) {
        // Only this adapter's mark is cleared; a new adapter reads it again from OnceHelper.
        tabAdapter.setOnceMark(false);
        tabAdapter.notifyDataSetChanged();
    }

}
