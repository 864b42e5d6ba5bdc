/*
 * Shows the current player and danmaku settings and keeps them up to date. The row clicks and the
 * dialogs that change these settings are attached by the matching injector. initLayoutHolder
 * caches the SettingHelper and builds the option label arrays. refreshViews reads each stored
 * setting and shows the matching label or image. It runs once in onPostCreate and again after
 * every change.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.model.sp.SettingHelper;

public class SettingActivity extends BaseActivity {
    @InjectView(R.id.danmaku_on_image)
    public ImageView danmakuOnImage;
    @InjectView(R.id.danmaku_off_image)
    public ImageView danmakuOffImage;
    @InjectView(R.id.quality_desc_text)
    public TextView qualityDescText;
    @InjectView(R.id.hardware_desc_text)
    public TextView hardwareDescText;
    @InjectView(R.id.danmaku_size_desc_text)
    public TextView danmakuSizeDescText;

    /**
     * The order of each array is the order of the stored indices, so refreshViews can use a saved
     * value directly as an array position.
     */
    String[] qualityOptions;
    String[] decoderOptions;
    String[] danmakuSizeOptions;

    /**
     * Cached here for refreshViews and the danmaku toggle. The choice dialogs fetch their own
     * instance.
     */
    SettingHelper settingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        settingHelper = SettingHelper.getInstance(getApplicationContext());

        // Three quality labels: standard, high and ultra.
        qualityOptions = new String[]{getString(R.string.activity_setting_video_quality_select_sd), getString(R.string.activity_setting_video_quality_select_hd), getString(R.string.activity_setting_video_quality_select_ud)};
        // Two decoder labels, system and software, for stored values 0 and 1.
        decoderOptions = new String[]{getString(R.string.activity_setting_video_decoder_system), getString(R.string.activity_setting_video_decoder_software)};
        // Four size labels, small to larger, for stored values 0 through 3.
        danmakuSizeOptions = new String[]{getString(R.string.activity_setting_danmaku_size_select_small), getString(R.string.activity_setting_danmaku_size_select_normal), getString(R.string.activity_setting_danmaku_size_select_large), getString(R.string.activity_setting_danmaku_size_select_larger)};

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the views are bound and the helper and arrays are set, since refreshViews
        // needs all of them.
        refreshViews();
    }

    /**
     * Package-private so that the injector's listeners and dialogs can call it after each change.
     */
    final void refreshViews() {
        danmakuOnImage.setVisibility(settingHelper.isDanmakuEnabled() ? View.VISIBLE : View.GONE);
        danmakuOffImage.setVisibility(!settingHelper.isDanmakuEnabled() ? View.VISIBLE : View.GONE);
        // Each stored value must lie within its array (quality 0 to 2, decoder 0 to 1, size 0 to
        // 3), because it is used directly as the index.
        qualityDescText.setText(getString(R.string.activity_setting_video_quality_desc, qualityOptions[settingHelper.getQuality()]));
        hardwareDescText.setText(getString(R.string.activity_setting_video_decoder_desc, decoderOptions[settingHelper.getDecoder()]));
        danmakuSizeDescText.setText(getString(R.string.activity_setting_danmaku_size_desc, danmakuSizeOptions[settingHelper.getDanmakuSize(getApplicationContext())]));
    }
}
