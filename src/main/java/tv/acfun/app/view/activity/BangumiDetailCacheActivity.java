/*
 * Lets the user pick episodes of one bangumi and a download quality, then hands the choice to the
 * caching service. Set-up reads the default quality from settings and the bid and video list from
 * the intent. It also marks in the adapter which videos already have a finished download record
 * and which have any other record. Grid clicks toggle a video's selection, and the three quality
 * texts set `quality` to 0, 1 or 2 and restyle themselves. Confirm sends the selected vids to
 * CacheSerivce and closes the screen.
 */
package tv.acfun.app.view.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.BangumiCacheItemAdapter;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.service.CacheSerivce;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.model.sp.SettingHelper;
import tv.acfun.app.module.download.Downloadable;

public class BangumiDetailCacheActivity extends BaseActivity {
    /**
     * 0, 1 or 2 for the SD, HD or UD text, as set by their click handlers; it starts from the
     * saved setting and is sent to the service on confirm.
     */
    int quality;
    ArrayList<Video> videos;
    BangumiCacheItemAdapter adapter;
    @InjectView(R.id.video_grid)
    public GridView videoGrid;
    @InjectView(R.id.quality_sd_text)
    public TextView qualitySDText;
    @InjectView(R.id.quality_hd_text)
    public TextView qualityHDText;
    @InjectView(R.id.quality_ud_text)
    public TextView qualityUDText;
    /**
     * Taken from the intent, or 0 when absent; it is used only to look up existing download
     * records, while confirm sends the bid of the first video instead.
     */
    private int bid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangumi_cache);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        quality = SettingHelper.getInstance(getApplicationContext()).getQuality();
        bid = getIntent().getIntExtra("bid", 0);
        // The "videos" extra is a list whose first element is the video list itself, so element 0
        // is taken and cast without a check.
        videos = (ArrayList<Video>) ((ArrayList<?>) getIntent().getExtras()
                .getSerializable("videos")).get(0);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        adapter = new BangumiCacheItemAdapter(this, videos);
        // Only download records whose bid column equals this bangumi's bid are read.
        List<Downloadable> downloadables = DBHelper.getInstance().findAll(
                Selector.from(Downloadable.class).where("bid", "=", bid));
        // With no records, the adapter's cached and unavailable lists are left as they are.
        if (downloadables != null && downloadables.size() > 0) {
            List<Integer> finished = new ArrayList<Integer>();
            List<Integer> unavailable = new ArrayList<Integer>();
            for (Downloadable downloadable : downloadables) {
                // Only status "FINISH" counts as cached; every other status, for example a record
                // still in progress, puts the video into the unavailable list.
                if ("FINISH".equals(downloadable.status)) {
                    finished.add(downloadable.videoId);
                } else {
                    unavailable.add(downloadable.videoId);
                }
            }
            // Each list is cleared before it is filled, so it holds only the ids found by this
            // query, with no leftovers or doubles from earlier contents.
            adapter.cachedIds.clear();
            adapter.cachedIds.addAll(finished);
            adapter.unavailableIds.clear();
            adapter.unavailableIds.addAll(unavailable);
        }
        adapter.notifyDataSetChanged();
        videoGrid.setAdapter(adapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Styles the three quality texts so the current `quality` value shows as chosen.
        updateQualityButtons();
    }

    @OnItemClick(R.id.video_grid)
    public void onVideoGridItemClick(int position) {
        // Toggles the clicked position: a selected video is unselected and an unselected one is
        // selected.
        if (adapter.isSelected(position)) {
            adapter.setSelected(position, false);
        } else {
            adapter.setSelected(position, true);
        }
    }

    @OnClick(R.id.quality_sd_text)
    public void onQualitySDTextClick() {
        quality = 0;
        updateQualityButtons();
    }

    @OnClick(R.id.quality_hd_text)
    public void onQualityHDTextClick() {
        quality = 1;
        updateQualityButtons();
    }

    @OnClick(R.id.quality_ud_text)
    public void onQualityUDTextClick() {
        quality = 2;
        updateQualityButtons();
    }

    @OnClick(R.id.confrim_setting)
    public void onOkTextClick() {
        ArrayList<Integer> vids = new ArrayList<Integer>();
        // `selectedIds` is read as grid positions, each turned into its video's vid; for example,
        // selected positions 0 and 3 send the vids of the first and fourth videos.
        for (Integer position : adapter.selectedIds) {
            vids.add(adapter.getVideo(position.intValue()).getVid());
        }
        Bundle bundle = new Bundle();
        // action code handled by CacheSerivce
        bundle.putInt("action", 256);
        bundle.putIntegerArrayList("vids", vids);
        // The bid comes from the first video in the list, so this needs a non-empty video list.
        bundle.putInt("bid", videos.get(0).getBid());
        bundle.putInt("quality", quality);
        IntentHelper.startService(this, CacheSerivce.class, bundle);
        ToastUtil.show(getApplicationContext(),
                R.string.activity_bangumi_detail_cache_start);
        // The screen closes right after the service is started and the toast is shown.
        finish();
    }

    @OnClick(R.id.cancel_text)
    public void onCancelTextClick() {
        // Cancel behaves the same as the back key.
        onBackPressed();
    }

    /**
     * Only the text whose index equals `quality` gets the theme background and white text; the
     * other two get the white background and the primary text colour. For example, quality 1
     * highlights only HD, and a value outside 0 to 2 highlights none.
     */
    final void updateQualityButtons() {
        Resources res = getResources();
        qualitySDText
                .setBackgroundResource(quality == 0 ? R.drawable.selector_card_theme
                        : R.drawable.selector_card_white);
        qualityHDText
                .setBackgroundResource(quality == 1 ? R.drawable.selector_card_theme
                        : R.drawable.selector_card_white);
        qualityUDText
                .setBackgroundResource(quality == 2 ? R.drawable.selector_card_theme
                        : R.drawable.selector_card_white);
        qualitySDText.setTextColor(quality == 0 ? res.getColor(R.color.white)
                : res.getColor(R.color.primary_text));
        qualityHDText.setTextColor(quality == 1 ? res.getColor(R.color.white)
                : res.getColor(R.color.primary_text));
        qualityUDText.setTextColor(quality == 2 ? res.getColor(R.color.white)
                : res.getColor(R.color.primary_text));
    }

}
