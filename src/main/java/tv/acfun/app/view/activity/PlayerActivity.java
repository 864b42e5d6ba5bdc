/*
 * Plays one video full screen with a danmaku layer drawn over it, and handles the on-screen
 * controls for playback, quality, volume and brightness. onPostCreate wires the listeners and
 * loads danmaku, either from the downloaded file or through ApiHelper. Once the danmaku are ready,
 * or have failed to load, scheduleVideoLoad posts MESSAGE_LOAD_VIDEO. That message plays the
 * stored local segments or fetches the online VideoGroup, and the chosen VideoList goes to
 * playerVideo. onPrepared then starts the danmaku at the player's position. onResume and onPause
 * pair up the danmaku WebSocket, the battery receiver and the repeating UpdateInfoRunnable, which
 * hides the controller and info frame once their elapsedRealtime deadlines pass; onPause also
 * saves or clears the watch progress.
 */
package tv.acfun.app.view.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpClient.WebSocketConnectCallback;
import com.koushikdutta.async.http.WebSocket;
import com.lidroid.xutils.db.sqlite.Selector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.android.AcFunDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.DanmakuItemAdapter;
import tv.acfun.app.control.helper.DanmakuHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.util.DeviceUtil;
import tv.acfun.app.control.util.NetUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.ResponseCallback;
import tv.acfun.app.model.api.ResponseError;
import tv.acfun.app.model.bean.AuthCommand;
import tv.acfun.app.model.bean.DanmakuResponse;
import tv.acfun.app.model.bean.ServerMessage;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.bean.VideoFile;
import tv.acfun.app.model.bean.VideoGroup;
import tv.acfun.app.model.bean.WatchProgress;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.model.sp.DomainHelper;
import tv.acfun.app.model.sp.SettingHelper;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.module.download.DownloadManager;
import tv.acfun.app.module.download.Downloadable;
import tv.acfun.app.module.download.DownloadableSegment;
import tv.acfun.media.player.VideoList;
import tv.acfun.media.widget.VideoFetcher;
import tv.acfun.media.widget.VideoFetcher$VideoUpdateListener;
import tv.acfun.media.widget.VideoView;
import tv.acfun.media.widget.VideoView$CheckBufferingTask;

public class PlayerActivity extends BaseActivity {
	/**
	 * Milliseconds between scheduleVideoLoad and the MESSAGE_LOAD_VIDEO handling that starts the
	 * video load.
	 */
	private static final int INIT_DELAY = 200;
	/**
	 * Period in milliseconds at which UpdateInfoRunnable reposts itself.
	 */
	private static final int INFO_UPDATE_DELAY = 200;
	/**
	 * Milliseconds infoFrame stays visible after updateInfoHideTime. Because the check runs on the
	 * 200 ms tick, the frame actually hides up to one tick later.
	 */
	private static final int INFO_DISPLAY = 3000;
	/**
	 * Milliseconds without interaction before UpdateInfoRunnable hides a visible controller.
	 */
	private static final int CONTROLLER_HIDE_INTERVAL = 5000;

	/**
	 * Label resources listed in decodeMode order, 0 first.
	 */
	int[] decoderNames = { R.string.activity_setting_video_decoder_system,
			R.string.activity_setting_video_decoder_software };
	/**
	 * Three labels indexed by qualityIndex. selectVideoFile can set qualityIndex to 3, so readers
	 * clamp with Math.min, which makes level 3 show the last label.
	 */
	int[] qualityNames = { R.string.activity_player_quality_sd, R.string.activity_player_quality_hd,
			R.string.activity_player_quality_ud };

	/**
	 * Message codes handled by the Handler built in onPostCreate.
	 */
	private static final int MESSAGE_HIDE_CONTINUE = 4098;
	private static final int MESSAGE_LOAD_VIDEO = 4099;

	/**
	 * View fields bound by InjectView to ids in the activity_player layout.
	 */
	@InjectView(R.id.player_video)
	VideoView playerVideo;
	@InjectView(R.id.buffering_image)
	ImageView bufferingImage;
	@InjectView(R.id.buffering_text)
	TextView bufferingText;
	@InjectView(R.id.buffering_frame)
	FrameLayout bufferingFrame;

	@InjectView(R.id.unlock_frame)
	FrameLayout unlockFrame;

	@InjectView(R.id.continue_frame)
	FrameLayout continueFrame;
	@InjectView(R.id.network_text)
	TextView networkText;

	@InjectView(R.id.signin_frame)
	FrameLayout signinFrame;
	@InjectView(R.id.username_edit)
	EditText usernameEdit;
	@InjectView(R.id.password_edit)
	EditText passwordEdit;

	@InjectView(R.id.setting_frame)
	FrameLayout settingFrame;
	@InjectView(R.id.info_frame)
	FrameLayout infoFrame;
	@InjectView(R.id.controller_frame)
	FrameLayout controllerFrame;

	@InjectView(R.id.pause_image)
	ImageView pauseImage;
	@InjectView(R.id.start_image)
	ImageView startImage;

	@InjectView(R.id.battery_text)
	TextView batteryText;
	@InjectView(R.id.title_text)
	TextView titleText;
	@InjectView(R.id.time_text)
	TextView timeText;

	@InjectView(R.id.current_text)
	TextView currentProgressText;
	@InjectView(R.id.total_text)
	TextView durationText;
	@InjectView(R.id.quality_text)
	TextView qualityText;

	@InjectView(R.id.info_text)
	TextView infoText;
	@InjectView(R.id.sub_info_text)
	TextView subInfoText;

	@InjectView(R.id.init_text)
	TextView initText;
	@InjectView(R.id.history_progress)
	TextView historyProgressText;

	@InjectView(R.id.progress_seek)
	SeekBar progressSeek;
	@InjectView(R.id.volume_seek)
	SeekBar volumeSeek;
	@InjectView(R.id.brightness_seek)
	SeekBar brightnessSeek;

	@InjectView(R.id.danmaku_frame)
	FrameLayout danmakuFrame;
	@InjectView(R.id.danmaku_surface)
	DanmakuSurfaceView danmakuSurface;
	@InjectView(R.id.danmaku_off_image)
	ImageView danmakuOffImage;
	@InjectView(R.id.danmaku_on_image)
	ImageView danmakuOnImage;
	@InjectView(R.id.danmaku_input)
	EditText danmakuEdit;
	@InjectView(R.id.danmaku_grid)
	GridView danmakuGrid;
	DanmakuItemAdapter danmakuAdapter;

	/**
	 * Set only by ExtVideoGroupCallback, so it stays null for downloaded playback.
	 * buildQualityMenu, QualityMenuItemClickListener and ExtVideoFetcher all read it.
	 */
	VideoGroup videoGroup;
	Video video;
	/**
	 * Holds the saved row found by loadWatchProgress; stays null when nothing was saved for this
	 * vid.
	 */
	WatchProgress watchProgress;

	/**
	 * Decoder from settings. ExtOnErrorListener changes 0 to 1 on the first error, so a second
	 * error ends playback.
	 */
	int decodeMode;
	/**
	 * Starts as the quality requested in settings. selectVideoFile overwrites it with the level
	 * actually chosen, so after a fallback it names the served level.
	 */
	int qualityIndex;
	/**
	 * True after loadOnlineVideo and false after playLocalVideo; ExtVideoFetcher refreshes sources
	 * only when it is true.
	 */
	boolean onlineVideo;

	WebSocket danmakuSocket;
	BaseDanmakuParser danmakuParser;
	WebSocket.StringCallback danmakuStringCallback;
	private WebSocketConnectCallback danmakuConnectCallback;
	boolean danmakuConnected;
	// Set while the socket that connectDanmakuSocket asked for is still opening; releaseSocket
	// clears it, so a socket that opens after that is closed instead of kept.
	boolean danmakuConnecting;
	private Set<Integer> danmakuIds;

	/**
	 * Set by onPrepared. canShowController requires it, so taps before the first prepare never
	 * show the controller.
	 */
	boolean prepared;
	boolean controllerVisible;
	boolean danmakuFrameShowing;
	boolean settingShowing;
	boolean signinShowing;
	boolean unlockShowing;
	boolean loading;
	/**
	 * Read from the intent extra "retry" and forwarded to loadVideoGroup.
	 */
	boolean retry;

	/**
	 * The last list handed to playVideoList. ExtOnErrorListener replays it after switching
	 * decoders.
	 */
	VideoList videoList;
	boolean listLoaded;

	PopupMenu qualityMenu;

	SimpleDateFormat timeFormat;

	SettingHelper settingHelper;

	/**
	 * Deadlines in SystemClock.elapsedRealtime milliseconds, compared on each UpdateInfoRunnable
	 * tick.
	 */
	long controllerHideTime;
	long infoHideTime;
	/**
	 * Last position the user dragged the progress bar to; applied when the drag stops.
	 */
	long seekPosition;
	long danmakuSentTime;

	/**
	 * Created in onPostCreate. onResume and onPause use it, so onPostCreate must have run before
	 * them.
	 */
	Handler handler;

	private BroadcastReceiver batteryReceiver;
	private Runnable infoUpdater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void initLayoutHolder(Bundle savedInstanceState) {
		super.initLayoutHolder(savedInstanceState);
		timeFormat = new SimpleDateFormat("HH\uff1amm");
		batteryReceiver = new ExtBroadcastReceiver();
		video = (Video)this.getIntent().getExtras().get("video");
		settingHelper = SettingHelper.getInstance(getApplicationContext());
		retry = this.getIntent().getExtras().getBoolean("retry", false);
		decodeMode = settingHelper.getDecoder();
		qualityIndex = settingHelper.getQuality();
		danmakuIds = new HashSet<Integer>();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		danmakuSurface.setOnTouchListener(new TouchListener());
		controllerFrame.setVisibility(View.GONE);
		titleText.setText(video.getTitle());
		progressSeek.setOnSeekBarChangeListener(new ExtOnSeekBarChangeListener());
		volumeSeek.setOnSeekBarChangeListener(new VolumeOnSeekBarChangeListener());
		brightnessSeek.setOnSeekBarChangeListener(new BrightnessOnSeekBarChangeListener());
		// Any non-zero decoder setting is passed as 1.
		playerVideo.setDecodeMode(decodeMode == 0 ? 0 : 1);
		playerVideo.setKeepScreenOn(true);
		playerVideo.setOnInfoListener(new ExtOnInfoListener());
		playerVideo.setOnErrorListener(new ExtOnErrorListener());
		playerVideo.setOnCompletionListener(new ExtOnCompletionListener());
		playerVideo.setOnPlayingBufferCacheListener(new ExtOnBufferingUpdateListener());
		playerVideo.setOnPreparedListener(new ExtOnPreparedListener());
		playerVideo.videoFetcher = new ExtVideoFetcher();
		// Videos whose stype is "tudou" are requested with a fixed user agent string.
		if (video.getStype().equals("tudou")) {
			playerVideo.setUserAgent("Lavf/55.19.104");
		}

		// Tablets get a 48 dp bottom margin on the controller and phones a 48 dp right margin.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)controllerFrame.getLayoutParams();
		if (DeviceUtil.isTablet(getApplicationContext())) {
			lp.setMargins(0, 0, 0, UnitUtil.dpToPx(getApplicationContext(), 48));
		} else {
			lp.setMargins(0, 0, UnitUtil.dpToPx(getApplicationContext(), 48), 0);
		}
		controllerFrame.setLayoutParams(lp);
		this.getWindow().getDecorView()
			.setOnSystemUiVisibilityChangeListener(new ExtOnSystemUiVisibilityChangeListener());

		// The buffering overlay stays until onPlaybackStarted or a buffering-end info event hides
		// it.
		showBuffering();

		DanmakuHelper danmakuHelper = DanmakuHelper.getInstance(getApplicationContext());

		// Maps the size setting to a text scale: 0 gives 0.75, 1 gives 1.0, 2 gives 1.5, 3 gives
		// 2.0. Any other value leaves the scale at 0.
		float scale = 0.0F;
		switch (SettingHelper.getInstance(danmakuHelper.context).getDanmakuSize(danmakuHelper.context)) {
			case 0:
				scale = 0.75F;
				break;
			case 1:
				scale = 1.0F;
				break;
			case 2:
				scale = 1.5F;
				break;
			case 3:
				scale = 2.0F;
				break;
			default:
				break;
		}
		// DEFAULT is a shared static config, so these settings reach every reader of that object,
		// not just this surface.
		DanmakuGlobalConfig.DEFAULT.setScaleTextSize(scale).setFTDanmakuVisibility(true).setFBDanmakuVisibility(false)
			.setMaximumVisibleSizeInScreen(-1).setDanmakuStyle(2, 4);

		// Exactly one of the on and off icons is visible, matching the setting.
		danmakuOnImage.setVisibility(settingHelper.isDanmakuEnabled() ? View.VISIBLE: View.GONE);
		danmakuOffImage.setVisibility(settingHelper.isDanmakuEnabled() ? View.GONE: View.VISIBLE);
		if (settingHelper.isDanmakuEnabled()) {
			danmakuSurface.show();
		} else {
			danmakuSurface.hide();
		}
		danmakuConnectCallback = new DanmakuSocketConnectCallback();
		danmakuStringCallback = new DanmakuStringCallback();
		danmakuAdapter = new DanmakuItemAdapter(getApplicationContext());
		danmakuGrid.setAdapter(danmakuAdapter);

		// Built on the UI thread with no Looper argument, so messages run on the main looper and
		// may touch views.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
					case MESSAGE_HIDE_CONTINUE:
						continueFrame.setVisibility(View.GONE);
						break;
					// Picks local or online playback when the message fires. Both paths then look
					// up saved progress.
					case MESSAGE_LOAD_VIDEO:
						if (DownloadManager.isVideoDownloaded(video)) {
							playLocalVideo(video);
						} else {
							loadOnlineVideo(video);
						}
						loadWatchProgress();
						break;
				}
			}
		};
		infoUpdater = new UpdateInfoRunnable();

		DownloadManager.getInstance();
		// For downloaded videos the danmaku file is read synchronously on the UI thread. If the
		// data is invalid the exception is only printed, leaving danmakuParser null and the
		// surface unprepared, but the video is still scheduled.
		if (DownloadManager.isVideoDownloaded(video)) {
			initText.setText(R.string.activity_player_getdanmaku);
			Downloadable downloadable = (Downloadable)DBHelper.getInstance().findFirst(
				Selector.from(Downloadable.class).where("vid", "=", video.getVid()));
			BaseDanmakuParser parser = new AcFunDanmakuParser();
			try {
				ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_ACFUN);
				loader.load("file://" + downloadable.danmakuPath);
				parser.load(loader.getDataSource());
				danmakuParser = parser;
				danmakuSurface.prepare(parser);
				danmakuSurface.enableDanmakuDrawingCache(true);
			} catch (IllegalDataException e) {
				e.printStackTrace();
			}
			LogHelper.warn("PlayerActivity", "use local danmaku:" + downloadable.danmakuPath);

			scheduleVideoLoad();
		} else {
			// For online videos the video load waits for ExtDanmakusCallback, which schedules it
			// on both success and error.
			ApiHelper.getInstance(getApplicationContext())
				.loadDanmakus(requestTag, video.getDanmakuID(), new ExtDanmakusCallback());
			LogHelper.warn("PlayerActivity", "use online danmaku");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (SigninHelper.getInstance(getApplicationContext()).isTokenValid()) {
			connectDanmakuSocket();
		}
		handler.post(infoUpdater);
		if (danmakuSurface.isPrepared()) {
			danmakuSurface.start(playerVideo.savedPosition);
		}
		if (playerVideo != null) {
			// restore the list and position saved when playback was paused
			if (playerVideo.savedPosition > 0L && playerVideo.savedVideoList != null) {
				// The saved fields are cleared once applied, so a later resume does not restore
				// the same spot again.
				playerVideo.setVideoList(playerVideo.savedVideoList, playerVideo.savedPosition);
				playerVideo.savedPosition = 0L;
				playerVideo.savedVideoList = null;
			}
			// A new buffering check task is started only when none is present, so repeated resumes
			// do not run two at once.
			if (playerVideo.bufferingTask == null) {
				playerVideo.bufferingTask = new VideoView$CheckBufferingTask(playerVideo, playerVideo);
				playerVideo.bufferingTask.start();
			}
		}
		// Paired with unregisterReceiver in onPause; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onPause() {
		super.onPause();
		long duration = playerVideo.getDuration();
		long position = playerVideo.getCurrentPosition();
		if (duration > 0) {
			int vid = video.getVid();
			if (position > 5000 && duration - position > 5000) {
				WatchProgress wp = (WatchProgress)DBHelper.getInstance().findFirst(
					Selector.from(WatchProgress.class).where("vid", "=", vid));
				if (wp == null) {
					wp = new WatchProgress();
				}
				wp.videoId = vid;
				wp.position = position;
				DBHelper.getInstance().save(wp);
			} else {
				WatchProgress wp = new WatchProgress();
				wp.videoId = vid;
				DBHelper.getInstance().delete(wp);
			}
		}
		// Also clears danmakuConnecting, so a connection that completes after pause is closed by
		// its callback.
		releaseSocket();
		handler.removeCallbacks(infoUpdater);
		if (playerVideo != null) {
			playerVideo.pausePlayback();
		}
		danmakuSurface.pause();
		unregisterReceiver(batteryReceiver);
		danmakuIds.clear();
	}

	@Override
	public void onBackPressed() {
		exitPlayer();
	}

	/**
	 * Clears the pending-connect flag first, then closes an open socket and drops the reference so
	 * sendAuthCommand and the next connect start fresh.
	 */
	private void releaseSocket() {
		danmakuConnecting = false;
		if (danmakuSocket != null) {
			if (danmakuSocket.isOpen()) {
				danmakuSocket.close();
			}
			danmakuSocket = null;
		}
	}

	/**
	 * Each call queues one more load message, so each danmaku path calls it exactly once.
	 */
	final void scheduleVideoLoad() {
		handler.sendEmptyMessageDelayed(MESSAGE_LOAD_VIDEO, INIT_DELAY);
	}

	/**
	 * Toggles the keyboard only when the input method manager reports it is active.
	 */
	final void toggleSoftInput() {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	final void hideSigninFrame() {
		signinFrame.setVisibility(View.GONE);
		signinShowing = false;
	}

	/**
	 * Assumes the buffering image holds an AnimationDrawable, as showBuffering does; any other
	 * drawable throws ClassCastException.
	 */
	final void hideBuffering() {
		bufferingFrame.setVisibility(View.GONE);
		((AnimationDrawable)bufferingImage.getDrawable()).stop();
	}

	final void hideDanmakuFrame() {
		danmakuFrame.setVisibility(View.GONE);
		danmakuFrameShowing = false;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings({ "deprecation" })
	final void connectDanmakuSocket() {
		if ("UNKNOWN".equals(NetUtil.getNetworkType(getApplicationContext()))) {
			return;
		}
		releaseSocket();
		AsyncHttpClient client = AsyncHttpClient.getDefaultInstance();
		String danmakuUri = DomainHelper.getInstance(getApplicationContext()).preferences
			.getString("danmaku", "ws://danmaku.example:443") + "/" + video.getDanmakuID();
		// Must be set before the connect call so the callback, which may run on another thread,
		// sees the request as live.
		danmakuConnecting = true;
		client.websocket(danmakuUri, null, danmakuConnectCallback);
	}

	/**
	 * Releases the danmaku surface before finishing; the lifecycle then still runs onPause.
	 */
	final void exitPlayer() {
		danmakuSurface.release();
		this.finish();
	}

	/**
	 * Swaps the icons to show pause, hides the buffering overlay, and resumes the video and the
	 * danmaku together.
	 */
	final void resumePlayback() {
		startImage.setVisibility(View.GONE);
		pauseImage.setVisibility(View.VISIBLE);

		hideBuffering();
		playerVideo.resume();
		danmakuSurface.resume();
	}

	/**
	 * Starts the list from the beginning and marks it loaded; used for first playback and for
	 * decoder retries.
	 */
	private void playVideoList(VideoList videoList) {
		this.videoList = videoList;
		listLoaded = true;
		playerVideo.setVideoList(videoList, 0L);
	}

	/**
	 * Used for quality switches so playback continues from the given position in the new list.
	 */
	private void playVideoList(VideoList videoList, long position) {
		this.videoList = videoList;
		listLoaded = true;
		// The completion of the stopped source is then not taken for a segment end.
		playerVideo.switchingSource = true;
		playerVideo.setVideoList(videoList, position);
	}

	final void pausePlayback() {
		startImage.setVisibility(View.VISIBLE);
		pauseImage.setVisibility(View.GONE);
		danmakuSurface.pause();
		playerVideo.pause();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void setControllerVisible(boolean visible) {
		controllerVisible = visible;
		if (visible) {
			updateControllerHideTime();
		}
		boolean fullscreen = !visible;
		if (fullscreen) {
			// Before Jelly Bean only the navigation bar can be hidden.
			int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				flag = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// XOR adds the sticky immersive flag, since flag never contains it at this point.
				flag ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			this.getWindow().getDecorView()
				.setSystemUiVisibility(flag);
		} else {
			int flag = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			}
			this.getWindow().getDecorView()
				.setSystemUiVisibility(flag);
		}
		// The frame's visibility mirrors controllerVisible, which TouchListener reads back to
		// decide the toggle.
		controllerFrame.setVisibility(visible ? View.VISIBLE: View.GONE);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void showBuffering() {
		bufferingFrame.setVisibility(View.VISIBLE);
		((AnimationDrawable)bufferingImage.getDrawable()).start();
		bufferingText.setText("");
	}

	final void showMessage(int id) {
		Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
	}

	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The controller may appear only after the player is prepared and while no settings, sign-in,
	 * unlock or danmaku frame is showing.
	 */
	final boolean canShowController() {
		return !settingShowing && !signinShowing && prepared && !unlockShowing && !danmakuFrameShowing;
	}

	final void updateControllerHideTime() {
		// For example, at elapsedRealtime 100000 the deadline becomes 105000, and the first tick
		// after that hides the controller.
		controllerHideTime = SystemClock.elapsedRealtime() + CONTROLLER_HIDE_INTERVAL;
	}

	final void updateInfoHideTime() {
		infoHideTime = SystemClock.elapsedRealtime() + INFO_DISPLAY;
	}

	/**
	 * The position is truncated to int to match the seek bar's max set in onPrepared. setProgress
	 * reports fromUser as false, so ExtOnSeekBarChangeListener ignores these updates.
	 */
	private void updateProgress() {
		if (playerVideo != null) {
			long duration = playerVideo.getDuration();
			long position = playerVideo.getCurrentPosition();
			progressSeek.setProgress((int)position);
			currentProgressText.setText(UnitUtil.formatDuration(position));
			durationText.setText(UnitUtil.formatDuration(duration));
		}
	}

	private void updateNetwork() {
		networkText.setText(NetUtil.getNetworkType(getApplicationContext()));
	}

	private void updateTime() {
		timeText.setText(timeFormat.format(new Date()));
	}

	// Falls back to the next lower quality the group provides.
	private VideoFile selectVideoFile(VideoGroup group, int quality) {
		// Each missing level decrements quality and loops again. For example, quality 3 with no
		// C40 but a C30 sets qualityIndex to 2 and returns C30. Level 0, and any value outside 0
		// to 3, takes C10 without a null check. Only case 0 also sets qualityIndex; other values
		// leave it unchanged.
		while (true) {
			VideoFile file;
			switch (quality) {
				case 0:
					qualityIndex = 0;
				default:
					file = group.getC10();
					break;
				case 1:
					if (group.getC20() != null) {
						qualityIndex = 1;
						file = group.getC20();
						break;
					}
					quality--;
					continue;
				case 2:
					if (group.getC30() != null) {
						qualityIndex = 2;
						file = group.getC30();
						break;
					}
					quality--;
					continue;
				case 3:
					if (group.getC40() != null) {
						qualityIndex = 3;
						file = group.getC40();
						break;
					}
					quality--;
					continue;
			}
			return file;
		}
	}

	/**
	 * The seek value is used directly as the music stream volume index; flag 0 shows no system
	 * volume UI.
	 */
	private void setVolume(int volume) {
		((AudioManager)getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	/**
	 * Integer percentage: level 50 with scale 200 shows 25.
	 */
	private void updateBattery(Intent intent) {
		int level = intent.getExtras().getInt("level");
		int scale = intent.getExtras().getInt("scale");
		batteryText.setText(String.valueOf(level * 100 / scale));
	}

	/**
	 * Forwards the retry flag read from the intent to loadVideoGroup; ExtVideoGroupCallback
	 * continues from there.
	 */
	private void loadOnlineVideo(Video video) {
		onlineVideo = true;
		ApiHelper.getInstance(getApplicationContext())
			.loadVideoGroup(requestTag, video.getVid(), retry, new ExtVideoGroupCallback());
		LogHelper.warn("PlayerActivity", "loadOnlineVideo");
	}

	private void setBrightness(int brightness) {
		// never let the screen go completely dark
		int value = brightness <= 1 ? 1 : brightness;
		// Maps 1 to 255 onto the window brightness range. For example, 128 gives about 0.502, and
		// 0 is raised to 1, giving 1/255.
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.screenBrightness = value / 255.0F;
		getWindow().setAttributes(attributes);
	}

	@SuppressWarnings("unchecked")
	private void playLocalVideo(Video video) {
		onlineVideo = false;
		List segments = DBHelper.getInstance().findAll(
			Selector.from(DownloadableSegment.class).where("vid", "=", video.getVid()).orderBy("segIndex"));
		VideoList list = new VideoList();
		if (segments != null && segments.size() > 0) {
			for (DownloadableSegment segment : (List<DownloadableSegment>)segments) {
				list.urls.add(segment.path);
				list.durations.add(segment.duration);
			}
		}
		LogHelper.warn("PlayerActivity", "play local video:" + list.toString());
		qualityText.setText(R.string.activity_player_quality_local);
		playVideoList(list);
	}

	/**
	 * Counts the levels the group offers, capped at the three labels. Items are the first N labels
	 * in order, whichever levels exist. For example, C10, C20 and C40 without C30 give count 2
	 * plus 1, so items 0 to 2. The chosen item id is passed to selectVideoFile, which falls back
	 * if that level is absent.
	 */
	private void buildQualityMenu() {
		if (videoGroup != null) {
			int count;
			if (videoGroup.getC10() != null) {
				count = 1;
			} else {
				count = 0;
			}
			if (videoGroup.getC20() != null) {
				count++;
			}
			if (videoGroup.getC30() != null) {
				count++;
			}
			int itemCount = Math.min(3, videoGroup.getC40() != null ? count + 1 : count);
			qualityMenu = new PopupMenu(getApplicationContext(), qualityText);
			qualityMenu.getMenu().clear();
			for (int i = 0; i < itemCount; i++) {
				qualityMenu.getMenu().addSubMenu(0, i, i, qualityNames[i]);
			}
			qualityMenu.setOnMenuItemClickListener(new QualityMenuItemClickListener());
		}
	}

	/**
	 * Freezes the danmaku while the video buffers so comments do not run ahead of the picture.
	 */
	private void pauseForBuffering() {
		danmakuSurface.pause();
		showBuffering();
	}

	/**
	 * Starts the danmaku at the player's current position so comments line up. Hiding the
	 * controller also puts the window into full screen.
	 */
	private void onPlaybackStarted() {
		danmakuSurface.start(playerVideo.getCurrentPosition());
		hideBuffering();
		initText.setVisibility(View.GONE);
		setControllerVisible(false);
	}

	/**
	 * When a saved position exists, its time is shown in the continue frame, and
	 * MESSAGE_HIDE_CONTINUE hides that frame after 10 seconds.
	 */
	private void loadWatchProgress() {
		int vid = video.getVid();
		WatchProgress progress = (WatchProgress)DBHelper.getInstance()
			.findFirst(Selector.from(WatchProgress.class).where("vid", "=", vid));
		if (progress != null) {
			historyProgressText.setText(getString(R.string.activity_player_last_progress,
				UnitUtil.formatDuration(progress.position)));
			watchProgress = progress;
			continueFrame.setVisibility(View.VISIBLE);
			handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CONTINUE, 10000L);
		}
	}

	/**
	 * The auth command is serialised to JSON and carried as a string inside the ServerMessage
	 * JSON. Requires danmakuSocket to be set, which the connect callback does just before calling
	 * this.
	 */
	private void sendAuthCommand() {
		AuthCommand command = new AuthCommand();
		command.userId = SigninHelper.getInstance(getApplicationContext()).getUid();
		command.token = SigninHelper.getInstance(getApplicationContext()).getToken();
		ServerMessage message = new ServerMessage();
		message.action = "authmo";
		message.payload = JSON.toJSONString(command);
		danmakuSocket.send(JSON.toJSONString(message));
	}

	/**
	 * Refreshes progress, network and clock, hides expired overlays, then reposts itself every 200
	 * ms. onPause removes it, and TouchListener removes before reposting so only one chain runs.
	 */
	private class UpdateInfoRunnable implements Runnable {

		@Override
		public void run() {
			updateProgress();
			updateNetwork();
			updateTime();
			if (SystemClock.elapsedRealtime() > infoHideTime) {
				infoFrame.setVisibility(View.GONE);
			}
			if (controllerVisible && SystemClock.elapsedRealtime() > controllerHideTime) {
				setControllerVisible(false);
			}
			handler.postDelayed(this, INFO_UPDATE_DELAY);
		}
	}

	/**
	 * Applies only user-made changes; touching the bar also pushes back the controller hide
	 * deadline.
	 */
	private class VolumeOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
				setVolume(progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			updateControllerHideTime();
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			updateControllerHideTime();
		}
	}

	/**
	 * Applies only user-made changes through setBrightness; touching the bar also pushes back the
	 * controller hide deadline.
	 */
	private class BrightnessOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
				setBrightness(progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			updateControllerHideTime();
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			updateControllerHideTime();
		}
	}

	/**
	 * Acts on ACTION_UP only and returns false so the touch still reaches other handlers. A tap
	 * either toggles the controller or, while the unlock frame shows, dismisses it and shows the
	 * unlock message.
	 */
	private class TouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.performClick();
				if (canShowController()) {
					boolean visible = controllerFrame.getVisibility() == View.VISIBLE;
					setControllerVisible(!visible);
					updateControllerHideTime();
				}
				if (unlockShowing) {
					unlockFrame.setVisibility(View.GONE);
					controllerFrame.setVisibility(View.GONE);
					handler.removeCallbacks(infoUpdater);
					handler.post(infoUpdater);
					infoFrame.setVisibility(View.VISIBLE);
					infoText.setText(R.string.activity_player_unlock);
					infoText.setVisibility(View.VISIBLE);
					updateInfoHideTime();
					unlockShowing = false;
				}
			}
			return false;
		}
	}

	/**
	 * Each text frame is parsed as a ServerMessage; frames that DanmakuHelper does not turn into a
	 * danmaku are dropped.
	 */
	private class DanmakuStringCallback implements WebSocket.StringCallback {

		@Override
		public void onStringAvailable(String text) {
			ServerMessage message = JSON.parseObject(text, ServerMessage.class);
			BaseDanmaku danmaku = DanmakuHelper.parseServerMessage(message);
			if (danmaku != null) {
				danmakuSurface.addDanmaku(danmaku);
			}
		}
	}

	/**
	 * A failed connect is not retried. A socket that opens after releaseSocket has cleared
	 * danmakuConnecting is closed at once.
	 */
	private class DanmakuSocketConnectCallback implements WebSocketConnectCallback {

		@Override
		public void onCompleted(final Exception e, final WebSocket webSocket) {
			// Called on the client's thread; handled on the UI thread, where onPause releases the
			// socket.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (e != null) {
						return;
					}
					if (!danmakuConnecting) {
						webSocket.close();
						return;
					}
					danmakuConnecting = false;
					danmakuSocket = webSocket;
					webSocket.setStringCallback(danmakuStringCallback);
					sendAuthCommand();
					danmakuConnected = true;
				}
			});
		}
	}

	/**
	 * Dragging only updates the shown time. The seek happens once, when the drag stops, moving the
	 * danmaku and then the video to seekPosition.
	 */
	private class ExtOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
				seekPosition = progress;
				currentProgressText.setText(UnitUtil.formatDuration(progress));
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			updateControllerHideTime();
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			danmakuSurface.seekTo(seekPosition);
			playerVideo.seekTo(seekPosition);
		}
	}

	/**
	 * VideoView asks for a fresh source list through this. It re-requests the file for the current
	 * qualityIndex and passes null on error.
	 */
	private class ExtVideoFetcher implements VideoFetcher {

		@Override
		public void requestVideoUpdate(final VideoFetcher$VideoUpdateListener listener) {
			// Local files have no source to refresh.
			if (!onlineVideo) {
				return;
			}
			ApiHelper.getInstance(getApplicationContext()).getVideoFile(selectVideoFile(videoGroup, qualityIndex).getSourceId(),
				new ResponseCallback<VideoFile>() {

					@Override
					public void onError(ResponseError error) {
						listener.onVideoUpdate(null);
					}

					@Override
					public void onSuccess(VideoFile file, boolean cache) {
						listener.onVideoUpdate(file.toVideoList());
					}
				});
		}
	}

	/**
	 * An error shows the message and closes the player. On success the group is stored, the menu
	 * is built, and the best available file for qualityIndex is played from 0.
	 */
	private class ExtVideoGroupCallback implements ResponseCallback<VideoGroup> {

		@Override
		public void onError(ResponseError error) {
			showMessage(error.getMessage());
			exitPlayer();
		}

		@Override
		public void onSuccess(VideoGroup group, boolean cache) {
			videoGroup = group;
			buildQualityMenu();
			VideoFile file = selectVideoFile(group, qualityIndex);
			qualityText.setText(qualityNames[Math.min(qualityIndex, qualityNames.length - 1)]);
			playVideoList(file.toVideoList());
		}
	}

	/**
	 * Ignores a choice equal to the current level. Switching keeps the current playback position
	 * and always consumes the click.
	 */
	private class QualityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (videoGroup != null && item.getItemId() != qualityIndex) {
				VideoFile file = selectVideoFile(videoGroup, item.getItemId());
				qualityText.setText(qualityNames[Math.min(qualityIndex, qualityNames.length - 1)]);
				showBuffering();
				playVideoList(file.toVideoList(), playerVideo.getCurrentPosition());
			}
			return true;
		}
	}

	/**
	 * At the end, the danmaku pause, the start icon returns, and a completion message shows for
	 * INFO_DISPLAY.
	 */
	private class ExtOnCompletionListener implements VideoView.OnCompletionListener {

		@Override
		public void onCompletion() {
			danmakuSurface.pause();
			startImage.setVisibility(View.VISIBLE);
			pauseImage.setVisibility(View.GONE);
			infoText.setText(R.string.activity_player_complete);
			infoText.setVisibility(View.VISIBLE);
			infoFrame.setVisibility(View.VISIBLE);
			updateInfoHideTime();
		}
	}

	private class ExtOnBufferingUpdateListener implements VideoView.OnPlayingBufferCacheListener {

		@Override
		public void onPlayingBufferCache(int percentage) {
			// Only multiples of 25 update the text. For example, 50 shows "50%", while 37 leaves
			// the previous text.
			if (percentage % 25 == 0) {
				bufferingText.setText(percentage + "%");
			}
		}
	}

	/**
	 * Returns true in both cases so the error counts as handled. After the first switch decodeMode
	 * is 1, so the next error shows a message and exits.
	 */
	private class ExtOnErrorListener implements VideoView.OnErrorListener {

		@Override
		public boolean onError(int errorCode, int extra) {
			// the system decoder failed, retry once with the software decoder
			if (decodeMode == 0) {
				decodeMode = 1;
				playerVideo.setDecodeMode(decodeMode);
				showBuffering();
				if (videoList != null) {
					playVideoList(videoList);
				}
				return true;
			}
			showMessage(R.string.activity_player_error);
			exitPlayer();
			return true;
		}
	}

	/**
	 * The duration in milliseconds, truncated to int, becomes the progress bar's maximum before
	 * playback starts.
	 */
	private class ExtOnPreparedListener implements VideoView.OnPreparedListener {

		@Override
		public void onPrepared() {
			prepared = true;
			int duration = (int)playerVideo.getDuration();
			progressSeek.setMax(duration);
			durationText.setText(UnitUtil.formatDuration(duration));
			onPlaybackStarted();
		}
	}

	/**
	 * The video loads either way. On error an info message shows. On success, parsing runs on a
	 * background thread, and the surface is prepared on the UI thread only when the parser is
	 * non-null.
	 */
	private class ExtDanmakusCallback implements ResponseCallback<DanmakuResponse.Danmakus> {

		@Override
		public void onError(ResponseError error) {
			infoFrame.setVisibility(View.VISIBLE);
			infoText.setText(R.string.activity_player_danmaku_error);
			infoText.setVisibility(View.VISIBLE);
			updateInfoHideTime();
			subInfoText.setText(error.getMessage());
			scheduleVideoLoad();
		}

		@Override
		public void onSuccess(final DanmakuResponse.Danmakus danmakus, boolean cache) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					final BaseDanmakuParser parser = DanmakuHelper.parseApiDanmakus(danmakus);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (parser != null) {
								danmakuParser = parser;
								danmakuSurface.prepare(parser);
								danmakuSurface.enableDanmakuDrawingCache(true);
							}
							scheduleVideoLoad();
						}
					});
				}
			}).start();
		}
	}

	/**
	 * Buffering start freezes the danmaku and shows the overlay; buffering end reverses both.
	 * Every code is reported as handled.
	 */
	private class ExtOnInfoListener implements VideoView.OnInfoListener {

		@Override
		public boolean onInfo(int what, int extra) {
			switch (what) {
				case VideoView.MEDIA_INFO_BUFFERING_START:
					pauseForBuffering();
					break;
				case VideoView.MEDIA_INFO_BUFFERING_END:
					hideBuffering();
					danmakuSurface.resume();
					break;
			}
			return true;
		}
	}

	/**
	 * Receives ACTION_BATTERY_CHANGED broadcasts registered in onResume and refreshes the
	 * percentage.
	 */
	private class ExtBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			updateBattery(intent);
		}
	}

	/**
	 * Ignored while any overlay is showing or before the first prepare, because canShowController
	 * is false then.
	 */
	private class ExtOnSystemUiVisibilityChangeListener implements View.OnSystemUiVisibilityChangeListener {

		@Override
		public void onSystemUiVisibilityChange(int visibility) {
			// system bars came back: show the controller with them
			if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 && !controllerVisible && canShowController()) {
				setControllerVisible(true);
			}
		}
	}
}
