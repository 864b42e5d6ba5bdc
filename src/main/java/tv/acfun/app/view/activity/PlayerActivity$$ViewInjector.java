/*
 * Binds PlayerActivity's views and click listeners. inject looks up each required view by id
 * through the Finder, stores it in the activity's field, and then attaches this package's listener
 * classes. Each listener is built with the activity so it can read and change the activity's
 * fields. reset nulls every field so the activity no longer holds the views. Both methods handle
 * the base-class views first, through BaseActivity$$ViewInjector.
 */
package tv.acfun.app.view.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.media.widget.VideoView;

public class PlayerActivity$$ViewInjector {

    /**
     * The frames are the widget_* includes of activity_player; their views are looked up across the
     * whole layout. Each listener goes on the view whose work it does.
     */
    public static void inject(ButterKnife.Finder finder, PlayerActivity target, Object source) {
        // Base-class fields are bound first; reset keeps the same order.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView throws an error naming the quoted field when source lacks the id, so
        // one missing id stops the whole injection.
        target.playerVideo = (VideoView) finder.findRequiredView(source, R.id.player_video, "field 'playerVideo'");
        // Each cast assumes the layout view's class; a mismatch throws ClassCastException during
        // injection.
        target.bufferingImage = (ImageView) finder.findRequiredView(source, R.id.buffering_image, "field 'bufferingImage'");
        target.bufferingText = (TextView) finder.findRequiredView(source, R.id.buffering_text, "field 'bufferingText'");
        target.bufferingFrame = (FrameLayout) finder.findRequiredView(source, R.id.buffering_frame, "field 'bufferingFrame'");
        target.unlockFrame = (FrameLayout) finder.findRequiredView(source, R.id.unlock_frame, "field 'unlockFrame'");
        target.continueFrame = (FrameLayout) finder.findRequiredView(source, R.id.continue_frame, "field 'continueFrame'");
        target.networkText = (TextView) finder.findRequiredView(source, R.id.network_text, "field 'networkText'");
        target.signinFrame = (FrameLayout) finder.findRequiredView(source, R.id.signin_frame, "field 'signinFrame'");
        target.usernameEdit = (EditText) finder.findRequiredView(source, R.id.username_edit, "field 'usernameEdit'");
        target.passwordEdit = (EditText) finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
        target.settingFrame = (FrameLayout) finder.findRequiredView(source, R.id.setting_frame, "field 'settingFrame'");
        target.infoFrame = (FrameLayout) finder.findRequiredView(source, R.id.info_frame, "field 'infoFrame'");
        target.controllerFrame = (FrameLayout) finder.findRequiredView(source, R.id.controller_frame, "field 'controllerFrame'");
        target.pauseImage = (ImageView) finder.findRequiredView(source, R.id.pause_image, "field 'pauseImage'");
        target.startImage = (ImageView) finder.findRequiredView(source, R.id.start_image, "field 'startImage'");
        target.batteryText = (TextView) finder.findRequiredView(source, R.id.battery_text, "field 'batteryText'");
        target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.timeText = (TextView) finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
        // Here field names and ids differ: current_text fills currentProgressText and total_text
        // fills durationText.
        target.currentProgressText = (TextView) finder.findRequiredView(source, R.id.current_text, "field 'currentProgressText'");
        target.durationText = (TextView) finder.findRequiredView(source, R.id.total_text, "field 'durationText'");
        target.qualityText = (TextView) finder.findRequiredView(source, R.id.quality_text, "field 'qualityText'");
        target.infoText = (TextView) finder.findRequiredView(source, R.id.info_text, "field 'infoText'");
        target.subInfoText = (TextView) finder.findRequiredView(source, R.id.sub_info_text, "field 'subInfoText'");
        target.initText = (TextView) finder.findRequiredView(source, R.id.init_text, "field 'initText'");
        // The id history_progress has no _text suffix but fills historyProgressText.
        target.historyProgressText = (TextView) finder.findRequiredView(source, R.id.history_progress, "field 'historyProgressText'");
        target.progressSeek = (SeekBar) finder.findRequiredView(source, R.id.progress_seek, "field 'progressSeek'");
        target.volumeSeek = (SeekBar) finder.findRequiredView(source, R.id.volume_seek, "field 'volumeSeek'");
        target.brightnessSeek = (SeekBar) finder.findRequiredView(source, R.id.brightness_seek, "field 'brightnessSeek'");
        target.danmakuFrame = (FrameLayout) finder.findRequiredView(source, R.id.danmaku_frame, "field 'danmakuFrame'");
        target.danmakuSurface = (DanmakuSurfaceView) finder.findRequiredView(source, R.id.danmaku_surface, "field 'danmakuSurface'");
        target.danmakuOffImage = (ImageView) finder.findRequiredView(source, R.id.danmaku_off_image, "field 'danmakuOffImage'");
        target.danmakuOnImage = (ImageView) finder.findRequiredView(source, R.id.danmaku_on_image, "field 'danmakuOnImage'");
        // The field is danmakuEdit, but the id is danmaku_input.
        target.danmakuEdit = (EditText) finder.findRequiredView(source, R.id.danmaku_input, "field 'danmakuEdit'");
        target.danmakuGrid = (GridView) finder.findRequiredView(source, R.id.danmaku_grid, "field 'danmakuGrid'");
        // These listeners go onto views through the fields, so they must come after the
        // assignments above, or setOnClickListener would be called on null.
        target.danmakuSurface.setOnClickListener(new PlayerActivity$$ViewInjector$OnDanmakuSurfaceClick(target));
        target.startImage.setOnClickListener(new PlayerActivity$$ViewInjector$OnStartImageClick(target));
        target.pauseImage.setOnClickListener(new PlayerActivity$$ViewInjector$OnPauseImageClick(target));
        target.danmakuOnImage.setOnClickListener(new PlayerActivity$$ViewInjector$OnDanmakuOnImageClick(target));
        target.danmakuOffImage.setOnClickListener(new PlayerActivity$$ViewInjector$OnDanmakuOffImageClick(target));
        // The hotkey grid gets an item listener rather than a click listener, so the handler
        // receives the tapped position.
        target.danmakuGrid.setOnItemClickListener(new PlayerActivity$$ViewInjector$OnDanmakuGridItemClick(target));
        // Views without a field are looked up only to attach a listener; the quoted text names the
        // method for the error message.
        finder.findRequiredView(source, R.id.back_image, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnBackImageClick(target));
        finder.findRequiredView(source, R.id.lock_image, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnLockImageClick(target));
        finder.findRequiredView(source, R.id.unlock, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnUnlockClick(target));
        finder.findRequiredView(source, R.id.send_danmaku_image, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnSendDanmakuImageClick(target));
        finder.findRequiredView(source, R.id.cancel_signin, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnCancelSigninClick(target));
        finder.findRequiredView(source, R.id.signin, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnSigninClick(target));
        // send, signin and cancel_signin are looked up here as well, so their ids must exist in
        // the layout even while their frames are hidden.
        finder.findRequiredView(source, R.id.send, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnSendClick(target));
        finder.findRequiredView(source, R.id.cancel_history_progress, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnCancelHistoryProgressClick(target));
        finder.findRequiredView(source, R.id.continue_history_progress, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnContinueHistoryProgressClick(target));
        finder.findRequiredView(source, R.id.more_image, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnMoreImageClick(target));
        // The setting frame itself takes clicks, so a tap on it that no child handles closes it
        // through OnSettingFrameClick.
        target.settingFrame.setOnClickListener(new PlayerActivity$$ViewInjector$OnSettingFrameClick(target));
        // quality_frame has no field, while qualityText is bound on its own above.
        finder.findRequiredView(source, R.id.quality_frame, "method 'onClick'").setOnClickListener(new PlayerActivity$$ViewInjector$OnQualityFrameClick(target));
    }

    /**
     * Only the activity's references are cleared; the listeners attached in inject stay on the
     * views. Because the listeners read these fields through the activity, a click after reset
     * would meet null.
     */
    public static void reset(PlayerActivity target) {
        // The base binding is undone first, in the same order as inject.
        BaseActivity$$ViewInjector.reset(target);
        target.playerVideo = null;
        target.bufferingImage = null;
        target.bufferingText = null;
        target.bufferingFrame = null;
        target.unlockFrame = null;
        target.continueFrame = null;
        target.networkText = null;
        target.signinFrame = null;
        target.usernameEdit = null;
        target.passwordEdit = null;
        target.settingFrame = null;
        target.infoFrame = null;
        target.controllerFrame = null;
        target.pauseImage = null;
        target.startImage = null;
        target.batteryText = null;
        target.titleText = null;
        target.timeText = null;
        target.currentProgressText = null;
        target.durationText = null;
        target.qualityText = null;
        target.infoText = null;
        target.subInfoText = null;
        target.initText = null;
        target.historyProgressText = null;
        target.progressSeek = null;
        target.volumeSeek = null;
        target.brightnessSeek = null;
        target.danmakuFrame = null;
        target.danmakuSurface = null;
        target.danmakuOffImage = null;
        target.danmakuOnImage = null;
        target.danmakuEdit = null;
        target.danmakuGrid = null;
    }
}
