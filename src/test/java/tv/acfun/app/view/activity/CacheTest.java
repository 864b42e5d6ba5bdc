/*
 * Runs the offline cache end to end through the screens and a single CacheSerivce instance. setUp
 * mounts external storage and registers free space so that downloads may start, and it creates the
 * service without starting it. The cache helper picks episodes and a quality on
 * BangumiDetailCacheActivity and confirms them, and runService then hands every queued start
 * intent to onStartCommand, because Robolectric only records started services. Tests steer the
 * server through per-video JSON switches such as chunkDelay and failSegment, then poll row status
 * text, files under cacheDir, the DBHelper tables and the posted notification.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.db.sqlite.Selector;

import java.io.File;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.control.adapter.CacheVideoItemAdapter$OnMenuImageClickEvent;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.service.CacheSerivce;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.Downloadable;

/**
 * The offline cache as a user runs it: episodes picked on the detail screen's cache screen, the
 * cache list screens, and the downloads they drive through CacheSerivce against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Downloads land here as a folder per video id, holding segment files named id-index.mp4 and
     * an id.danmakus file, as the file checks below show.
     */
    private final File cacheDir = new File(Environment.getExternalStorageDirectory(), "AcFun/animation/cache");
    /**
     * The service is created in setUp and destroyed in tearDown, so downloads still running at the
     * end of one test stop before the next test begins.
     */
    private ServiceController<CacheSerivce> service;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers generous block counts for external storage; the low-space test overrides them
        // with much smaller ones.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // create() alone runs only onCreate, and commands reach the service only through
        // runService.
        service = Robolectric.buildService(CacheSerivce.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    @Test
    public void twoPickedEpisodesLandWithTheirDanmakuAndTheirStatusReachesTheScreens() {
        // A 60 ms chunk delay slows both episodes enough for an in-progress fraction status to be
        // seen before they finish.
        video(0, 0).put("chunkDelay", 60);
        video(0, 1).put("chunkDelay", 60);
        cache(1, R.id.quality_hd_text, 0, 1);
        CacheBangumiActivity bangumis = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        CacheVideoActivity videos = openVideos(bangumis);
        // A status containing "/" is the progress fraction, which proves that progress reaches the
        // list while the download is still running.
        ServerRule.await(() -> status(bangumis.cacheBangumiList, 0).contains("/"));
        ServerRule.await(() -> status(bangumis.cacheBangumiList, 0).equals("Cached")
                && status(videos.cacheVideoList, 0).equals("Cached") && status(videos.cacheVideoList, 1).equals("Cached")
                && new File(cacheDir, "101/101.danmakus").exists() && new File(cacheDir, "102/102.danmakus").exists());
        // In the resume test the same SD segment is 40000 bytes, so 80000 here shows that the HD
        // stream was the one fetched.
        assertEquals(80000, new File(cacheDir, "101/101-0.mp4").length());
        assertEquals(60000, new File(cacheDir, "101/101-1.mp4").length());
        assertEquals(70000, new File(cacheDir, "102/102-1.mp4").length());
        assertEquals("2 episodes cached, 0 failed", notificationText());
        videos.cacheVideoList.performItemClick(null, 0, 0);
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(101, ((Video) play.getSerializableExtra("video")).getVid());
        PlayerActivity player = PlayerActivityTest.play(play).get();
        // A cached video plays from local files, and the player names that source as its quality.
        assertEquals(app.getString(R.string.activity_player_quality_local), player.qualityText.getText().toString());
        BangumiDetailCacheActivity again = pick(1);
        // Reopening the picker disables the cell of an already cached episode and leaves the next,
        // uncached one enabled.
        assertFalse(again.videoGrid.getAdapter().getView(1, null, again.videoGrid).isEnabled());
        assertTrue(again.videoGrid.getAdapter().getView(2, null, again.videoGrid).isEnabled());
        // The detail screen highlights exactly the two cached video ids.
        assertEquals(Set.of(101, 102), BangumiDetailActivityTest.openLoaded(1).videoAdapter.highlightedVids);
    }

    @Test
    public void aPausedBangumiResumesFromItsBytesWithARangeRequest() {
        // A 200 ms chunk delay keeps the segment unfinished long enough to pause it partway
        // through.
        video(0, 0).put("chunkDelay", 200);
        cache(1, R.id.quality_sd_text, 0);
        File segment = new File(cacheDir, "101/101-0.mp4");
        CacheBangumiActivity screen = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> segment.length() > 0);
        // The row must be checked before pause_image acts on it, and the pause reaches the service
        // only once runService delivers it.
        row(screen.cacheBangumiList, 0).findViewById(R.id.check_off_image).performClick();
        screen.findViewById(R.id.pause_image).performClick();
        runService();
        ServerRule.await(() -> status(screen.cacheBangumiList, 0).equals("Paused"));
        // Fewer than the segment's 40000 bytes means the pause stopped it partway through.
        assertTrue(segment.length() < 40000);
        video(0, 0).remove("chunkDelay");
        screen.findViewById(R.id.start_image).performClick();
        runService();
        ServerRule.await(() -> status(screen.cacheBangumiList, 0).equals("Cached"));
        assertEquals(40000, segment.length());
        // The resumed request carries a Range header, so the download continued from the bytes
        // already on disk instead of starting over.
        assertTrue(rule.server.log.stream().anyMatch(line -> line.startsWith("GET /video/101/0/0 Range: bytes=")));
    }

    @Test
    public void selectAllAndDeleteRemovesEveryRowAndFile() {
        cache(1, R.id.quality_sd_text, 2);
        cache(2, R.id.quality_sd_text, 0);
        CacheBangumiActivity screen = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> screen.cacheBangumiList.getCount() == 2
                && status(screen.cacheBangumiList, 0).equals("Cached") && status(screen.cacheBangumiList, 1).equals("Cached")
                && new File(cacheDir, "103/103.danmakus").exists() && new File(cacheDir, "201/201.danmakus").exists());
        assertTrue(new File(cacheDir, "201/201-0.mp4").exists());
        screen.findViewById(R.id.selectall_image).performClick();
        screen.findViewById(R.id.delete_image).performClick();
        // The rows leave the list at once, before the service has done the deletion.
        assertEquals(0, screen.cacheBangumiList.getCount());
        runService();
        // Both tables must end up empty, meaning that the tasks and their downloadables are
        // deleted together.
        ServerRule.await(() -> DBHelper.getInstance().findAll(Selector.from(BangumiTask.class)).isEmpty()
                && DBHelper.getInstance().findAll(Selector.from(Downloadable.class)).isEmpty());
        assertFalse(new File(cacheDir, "103").exists());
        assertFalse(new File(cacheDir, "201").exists());
    }

    @Test
    public void aBangumiLeftWithNoVideosIsDeletedWithTheOthers() {
        // This task has bid 1 but no downloadables, and it takes row 0, which is why the wait
        // below watches row 1.
        BangumiTask empty = new BangumiTask();
        empty.setBid(1);
        DBHelper.getInstance().save(empty);
        cache(2, R.id.quality_sd_text, 0);
        CacheBangumiActivity screen = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> status(screen.cacheBangumiList, 1).equals("Cached")
                && new File(cacheDir, "201/201.danmakus").exists());
        screen.findViewById(R.id.selectall_image).performClick();
        screen.findViewById(R.id.delete_image).performClick();
        runService();
        ServerRule.await(() -> DBHelper.getInstance().findAll(Selector.from(BangumiTask.class)).isEmpty()
                && DBHelper.getInstance().findAll(Selector.from(Downloadable.class)).isEmpty());
        assertFalse(new File(cacheDir, "201").exists());
    }

    @Test
    public void deletingOneVideoKeepsTheBangumiWithTheOther() {
        cache(1, R.id.quality_sd_text, 0, 1);
        CacheBangumiActivity bangumis = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> status(bangumis.cacheBangumiList, 0).equals("Cached")
                && new File(cacheDir, "101/101.danmakus").exists() && new File(cacheDir, "102/102.danmakus").exists());
        CacheVideoActivity videos = openVideos(bangumis);
        row(videos.cacheVideoList, 0).findViewById(R.id.check_off_image).performClick();
        videos.findViewById(R.id.delete_image).performClick();
        runService();
        ServerRule.await(() -> videos.cacheVideoList.getCount() == 1 && !new File(cacheDir, "101").exists());
        // The remaining episode's segment is still whole at 35000 bytes after the other episode's
        // folder is gone.
        assertEquals(35000, new File(cacheDir, "102/102-1.mp4").length());
        assertEquals("Cached", status(bangumis.cacheBangumiList, 0));
        assertEquals(102, ((Downloadable) videos.cacheVideoList.getAdapter().getItem(0)).videoId);
    }

    @Test
    public void aVideosMenuOpenWhenTheScreenTurnsComesBackAndPlaysThatVideo() {
        cache(1, R.id.quality_sd_text, 0, 1);
        CacheBangumiActivity bangumis = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> status(bangumis.cacheBangumiList, 0).equals("Cached"));
        bangumis.cacheBangumiList.performItemClick(null, 0, 0);
        ActivityController<CacheVideoActivity> videos = Robolectric.buildActivity(CacheVideoActivity.class,
                shadowOf(bangumis).getNextStartedActivity()).setup();
        // Posting the event directly does what tapping row 1's menu image would; the menu is for
        // video 102.
        CacheVideoItemAdapter$OnMenuImageClickEvent event = new CacheVideoItemAdapter$OnMenuImageClickEvent();
        event.downloadable = (Downloadable) videos.get().cacheVideoList.getAdapter().getItem(1);
        EventHelper.getInstance().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() stands for a screen rotation, and the idles around it let the dialog show
        // before the rotation and show again after it.
        videos.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        shadowOf(menu).clickOnItem(0);
        Intent play = shadowOf(videos.get()).getNextStartedActivity();
        // Menu item 0 plays the video whose menu was open, not the first row.
        assertEquals(102, ((Video) play.getSerializableExtra("video")).getVid());
    }

    @Test
    public void aSegmentTheServerFailsEndsInTheFailedState() {
        // Video index 2 is vid 103, and the server fails its segment 1.
        video(0, 2).put("failSegment", 1);
        cache(1, R.id.quality_sd_text, 2);
        CacheBangumiActivity screen = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> status(screen.cacheBangumiList, 0).equals("Cache failed"));
        // Segment 0 is already complete at 41000 bytes when segment 1 fails, and the whole task
        // then ends as failed.
        assertEquals(41000, new File(cacheDir, "103/103-0.mp4").length());
        assertEquals("Caching failed", notificationText());
    }

    @Test
    public void tooLittleFreeSpaceEndsInTheFailedState() {
        // With far fewer free blocks the service refuses to start, and no segment file is ever
        // created.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        cache(1, R.id.quality_sd_text, 0);
        CacheBangumiActivity screen = Robolectric.buildActivity(CacheBangumiActivity.class).setup().get();
        ServerRule.await(() -> status(screen.cacheBangumiList, 0).equals("Cache failed"));
        assertFalse(new File(cacheDir, "101/101-0.mp4").exists());
    }

    /**
     * Indexes point into the server's JSON, not ids; bangumi 0's videos 0, 1 and 2 are vids 101,
     * 102 and 103.
     */
    private JSONObject video(int bangumi, int video) {
        return rule.server.data.getJSONArray("bangumis").getJSONObject(bangumi).getJSONArray("videos").getJSONObject(video);
    }

    /** Opens the bangumi's cache screen from the detail screen's cache item. */
    private BangumiDetailCacheActivity pick(int bid) {
        BangumiDetailActivity detail = BangumiDetailActivityTest.openLoaded(bid);
        // The detail screen's cache item starts BangumiDetailCacheActivity, whose recorded intent
        // is then used to build it.
        detail.findViewById(R.id.cache_image).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(BangumiDetailCacheActivity.class, intent).setup().get();
    }

    private void cache(int bid, int qualityId, int... positions) {
        BangumiDetailCacheActivity activity = pick(bid);
        for (int position : positions) {
            // Each click toggles one episode cell, so listing a position twice would unpick it
            // again.
            activity.videoGrid.performItemClick(null, position, position);
        }
        activity.findViewById(qualityId).performClick();
        // Confirming queues a service command, and runService delivers it before the helper
        // returns.
        activity.findViewById(R.id.confrim_setting).performClick();
        runService();
    }

    private CacheVideoActivity openVideos(CacheBangumiActivity bangumis) {
        // Waiting for exactly one row makes the click open that bangumi's videos rather than
        // whatever row happened to load first.
        ServerRule.await(() -> bangumis.cacheBangumiList.getCount() == 1);
        bangumis.cacheBangumiList.performItemClick(null, 0, 0);
        Intent intent = shadowOf(bangumis).getNextStartedActivity();
        return Robolectric.buildActivity(CacheVideoActivity.class, intent).setup().get();
    }

    /** Hands each command the screens sent to the running service, as the system does. */
    private void runService() {
        // The loop drains every queued start intent in order, and all of them use start id 1.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.get().onStartCommand(intent, 0, 1);
        }
    }

    private static View row(ListView list, int position) {
        // The view comes fresh from the adapter, so it shows the adapter's current state rather
        // than an on-screen row.
        return list.getAdapter().getView(position, null, list);
    }

    private static String status(ListView list, int position) {
        // Returning an empty string for a missing row lets awaits poll before the list has filled,
        // without throwing.
        return list.getCount() <= position ? "" : ((TextView) row(list, position).findViewById(R.id.progress_text)).getText().toString();
    }

    private String notificationText() {
        // The notification is posted asynchronously, so the helper waits for one and then reads
        // the text of the first.
        ServerRule.await(() -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
