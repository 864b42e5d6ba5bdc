/*
 * Plays episodes from the test server in PlayerActivity. It checks quality choice, segment
 * playback, seeking, locking, danmaku display and sending, saved watch progress, and the hand-off
 * from the web player. Each test starts signed out with default settings, builds the episode Video
 * from the server's own data, and opens the player in landscape. Time moves only when a test
 * advances the main looper: await steps it in 50 ms slices until a condition holds, and watch
 * moves it by whole seconds.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.sqlite.Selector;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import master.flame.danmaku.danmaku.model.IDanmakuIterator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.bean.WatchProgress;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.model.sp.SettingHelper;
import tv.acfun.app.model.sp.SigninHelper;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /** Signed out, with the default settings. */
    @Before
    public void signOut() {
        // Both helpers are per-application singletons whose state outlives a test unless reset
        // here. commit writes the cleared settings synchronously before the test body runs.
        SigninHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        SettingHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
    }

    /** Episode 1 of the first bangumi (segments of 30 s and 20 s, five danmaku), as its tap hands it on. */
    private Video episode() {
        // Parses the first video entry of the first bangumi in the server data into a Video, the
        // same object type the detail hands to the player.
        return JSON.parseObject(rule.server.data.getJSONArray("bangumis").getJSONObject(0)
                .getJSONArray("videos").getString(0), Video.class);
    }

    /**
     * Wraps the video as a Serializable extra under the key "video", the key the player test above
     * reads back.
     */
    private static Intent intent(Video video) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", video);
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtras(bundle);
    }

    /** In landscape, the orientation that the manifest gives the player. */
    static ActivityController<PlayerActivity> play(Intent intent) {
        // Set before building so the activity is created with the landscape configuration.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Waits for prepared with the clock stepping, so the video has loaded before any test step
        // runs.
        await(() -> controller.get().prepared);
        return controller;
    }

    /** Lets the clock run on, in small steps, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Each poll advances the main looper 50 ms before checking, so timed player work keeps
        // moving while the test waits.
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void watch(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(PlayerActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(SeekBar seekBar, int progress) {
        // Calls the seek bar's listener directly in the order a touch produces: start tracking, a
        // change marked as from the user, then stop tracking.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        listener.onProgressChanged(seekBar, progress, true);
        listener.onStopTrackingTouch(seekBar);
    }

    private static int count(PlayerActivity activity, String text) {
        int count = 0;
        // Counts the danmaku in the parser whose text equals the given text exactly.
        for (IDanmakuIterator it = activity.danmakuParser.getDanmakus().iterator(); it.hasNext(); ) {
            count += text.equals(it.next().text) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void playsTheStoredQualityOrTheNextLowerWithBothSegmentsAndTheControlsWork() {
        // The stored quality is read when the player opens, so it must be set before play.
        SettingHelper.getInstance(RuntimeEnvironment.getApplication()).setQuality(3);
        PlayerActivity activity = play(intent(episode())).get();
        assertTrue(rule.server.log.contains("GET /apiserver2/video/group?vid=101&retry=false"));
        assertEquals("HD", activity.qualityText.getText().toString());
        // The seek bar maximum is the total length in milliseconds: 30 s plus 20 s gives 50000.
        assertEquals(50000, activity.progressSeek.getMax());

        click(activity, R.id.pause_image);
        watch(2);
        // Two seconds after pausing, the video is still stopped and the start button is offered.
        assertFalse(activity.playerVideo.isPlaying());
        assertEquals(View.VISIBLE, activity.startImage.getVisibility());
        click(activity, R.id.start_image);
        assertTrue(activity.playerVideo.isPlaying());
        // 10 s before the first segment ends its urls are fetched again
        watch(20);
        // After 20 s of playback, the first segment is 10 s from its end, so await waits for the
        // file request of source 101-1.
        await(() -> rule.server.log.contains("GET /apiserver2/video/file?sourceId=101-1"));

        // 40 s is 10 s into the second segment
        drag(activity.progressSeek, 40000);
        // Waiting past 41000 shows that playback went on from the seek point and did not just jump
        // there.
        await(() -> activity.playerVideo.getCurrentPosition() >= 41000);
        assertEquals(rule.server.url() + "/video/101/1/1", activity.videoList.urls.get(1));

        click(activity, R.id.lock_image);
        // With the screen locked, a tap on the danmaku surface brings up only the unlock control
        // and keeps the controller hidden.
        click(activity, R.id.danmaku_surface);
        assertEquals(View.VISIBLE, activity.unlockFrame.getVisibility());
        assertEquals(View.GONE, activity.controllerFrame.getVisibility());
        click(activity, R.id.unlock);
        assertEquals(View.GONE, activity.unlockFrame.getVisibility());
        assertEquals(View.VISIBLE, activity.controllerFrame.getVisibility());
        // no action bar over the controller, and room for the seek bar
        assertNull(activity.getActionBar());
        // The width is compared in pixels through dpToPx, so the check holds at any screen
        // density.
        assertTrue(activity.progressSeek.getWidth() >= UnitUtil.dpToPx(activity, 100));

        click(activity, R.id.quality_frame);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener for item id 0, which the assertion below shows to be
        // SD.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(0));
        // Changing quality reloads the video, so the test waits until it plays with the buffering
        // overlay gone.
        await(() -> activity.playerVideo.isPlaying() && activity.bufferingFrame.getVisibility() == View.GONE);
        assertEquals("SD", activity.qualityText.getText().toString());
        assertEquals(rule.server.url() + "/video/101/0/0", activity.videoList.urls.get(0));
        int position = activity.playerVideo.getCurrentPosition();
        // The change keeps the position: it is at least 41000 and still inside the second segment,
        // which ends at 50000.
        assertTrue(position >= 41000 && position < 50000);

        click(activity, R.id.back_image);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void danmakuAreShownTurnedOffAndOnAndTheRecentOnesOfferedAsHotkeys() {
        SigninHelper signin = SigninHelper.getInstance(RuntimeEnvironment.getApplication());
        // A token expiring 3600000 ms, one hour, from now makes the player treat the user as
        // signed in.
        signin.setToken("token");
        signin.setExpireTime(System.currentTimeMillis() + 3600000);
        ActivityController<PlayerActivity> controller = play(intent(episode()));
        PlayerActivity activity = controller.get();
        // All five danmaku of the episode are parsed before the surface is checked.
        assertEquals(5, activity.danmakuParser.getDanmakus().size());
        assertTrue(activity.danmakuSurface.isPrepared());
        assertEquals(View.VISIBLE, activity.danmakuSurface.getVisibility());

        click(activity, R.id.danmaku_on_image);
        // Turning danmaku off hides the surface and stores the choice in the settings helper.
        assertEquals(View.INVISIBLE, activity.danmakuSurface.getVisibility());
        assertFalse(activity.settingHelper.isDanmakuEnabled());
        click(activity, R.id.danmaku_off_image);
        assertEquals(View.VISIBLE, activity.danmakuSurface.getVisibility());

        // 28 s of playback leaves the position before the danmaku at 41 s.
        watch(28);
        // leaving and coming back restarts the danmaku where the video was
        controller.pause().resume();
        click(activity, R.id.send_danmaku_image);
        assertEquals(View.VISIBLE, activity.danmakuFrame.getVisibility());
        // newest first, 2 to 10 characters: "Look at the clouds" is too long, "Part two" (41 s) is ahead
        assertEquals(List.of("Nice", "Opening!", "Here we go"), List.of(activity.danmakuAdapter.getEntry(0),
                activity.danmakuAdapter.getEntry(1), activity.danmakuAdapter.getEntry(2)));
        assertEquals(5, activity.danmakuGrid.getAdapter().getCount());
        // Tapping position 1 copies that hotkey's text into the edit box.
        activity.danmakuGrid.performItemClick(null, 1, 1);
        assertEquals("Opening!", activity.danmakuEdit.getText().toString());
    }

    @Test
    public void sendingSignsInFirstThenTheDanmakuGoesThroughTheSocketAndComesBack() {
        // The setup has signed the user out, so asking to send must show the sign-in form first.
        PlayerActivity activity = play(intent(episode())).get();
        click(activity, R.id.send_danmaku_image);
        assertEquals(View.VISIBLE, activity.signinFrame.getVisibility());
        activity.usernameEdit.setText("tester");
        activity.passwordEdit.setText("secret");
        click(activity, R.id.signin);
        // Signing in goes on to connect the danmaku socket, and the form is hidden once that has
        // happened.
        await(() -> activity.danmakuConnected);
        assertEquals(View.GONE, activity.signinFrame.getVisibility());

        click(activity, R.id.send_danmaku_image);
        // A single space is under the minimum length, so the send is refused and the danmaku frame
        // stays open.
        activity.danmakuEdit.setText(" ");
        click(activity, R.id.send);
        assertEquals(activity.getString(R.string.activity_player_danmaku_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.danmakuFrame.getVisibility());

        activity.danmakuEdit.setText("Hello there");
        click(activity, R.id.send);
        assertEquals(activity.getString(R.string.activity_player_send_danmaku_success), ShadowToast.getTextOfLatestToast());
        // the local copy at once, then the server's echo
        await(() -> count(activity, "Hello there") == 2);
        // The server's list for vid 101 grows from five to six, so the danmaku was stored there.
        assertEquals(6, rule.server.data.getJSONObject("danmakus").getJSONArray("101").size());
    }

    @Test
    public void progressIsSavedOnLeavingAndTheNextPlayOffersToContinueThere() {
        ActivityController<PlayerActivity> first = play(intent(episode()));
        // Seven seconds of playback, then the full teardown, after which the progress must be in
        // the database.
        watch(7);
        first.pause().stop().destroy();
        // Looks up the WatchProgress row for vid 101 through the shared DBHelper.
        WatchProgress saved = DBHelper.getInstance().findFirst(Selector.from(WatchProgress.class).where("vid", "=", 101));
        assertNotNull(saved);
        // position is in milliseconds, so 7 s of watching gives at least 7000.
        assertTrue(saved.position >= 7000);

        PlayerActivity activity = play(intent(episode())).get();
        await(() -> activity.continueFrame.getVisibility() == View.VISIBLE);
        // The expected prompt is built the same way: from the string resource and the saved
        // position formatted by UnitUtil.formatDuration.
        assertEquals(activity.getString(R.string.activity_player_last_progress, UnitUtil.formatDuration(saved.position)),
                activity.historyProgressText.getText().toString());
        click(activity, R.id.continue_history_progress);
        // Continuing seeks to at least the saved position and then hides the prompt.
        await(() -> activity.playerVideo.getCurrentPosition() >= saved.position);
        assertEquals(View.GONE, activity.continueFrame.getVisibility());
    }

    @Test
    public void aListSetAfterStopPlaybackPlaysAgain() {
        PlayerActivity activity = play(intent(episode())).get();
        // After stopPlayback, calling setVideoList with start 0 on the same view must start
        // playback again.
        activity.playerVideo.stopPlayback();
        assertFalse(activity.playerVideo.isPlaying());
        activity.playerVideo.setVideoList(activity.videoList, 0L);
        await(() -> activity.playerVideo.isPlaying());
    }

    @Test
    public void theWebPlayerHandsTheVideoToTheNativePlayer() {
        Video video = episode();
        // Uses the url that the SD choice produced in the first test, so the web player has a real
        // file to hand on.
        video.setUrl(rule.server.url() + "/video/101/0/0");
        Intent web = new Intent(intent(video)).setClass(RuntimeEnvironment.getApplication(), PlayerWebActivity.class);
        PlayerWebActivity activity = Robolectric.buildActivity(PlayerWebActivity.class, web).setup().get();
        // Menu item 1 is the action that opens the native player.
        shadowOf(activity).clickMenuItem(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        // The native player opened from that intent shows SD quality.
        assertEquals("SD", play(next).get().qualityText.getText().toString());
    }
}
