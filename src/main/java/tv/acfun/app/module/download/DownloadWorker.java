/*
 * Downloads videos on its own thread, taking them one by one from a DownloadableAccessor until it
 * returns null or stop() is called, and reporting start, length, progress, success, failure and
 * shutdown to a DownloadWorkerListener. For each video it reuses segment rows from the database or
 * builds them from the server's video group, checks their total size against free storage,
 * requests the danmaku file asynchronously, then downloads the segments in order. Network results
 * arrive on callbacks that set shared fields (videoGroup, result, completedBytes) and wake the
 * worker thread blocked on a monitor; stop() clears the running flag the loops check.
 */
package tv.acfun.app.module.download;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import tv.acfun.app.AppApplication;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.util.NetUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.DanmakusCallback;
import tv.acfun.app.model.api.VideoGroupCallback;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.bean.VideoFile;
import tv.acfun.app.model.bean.VideoGroup;
import tv.acfun.app.model.db.DBHelper;

public class DownloadWorker implements Runnable {

    /**
     * Incremented on each construction to give every worker a distinct name in log lines.
     */
    static private int workerSeq = 0;

    String name;

    /**
     * Cleared by stop() from another thread; volatile so the loops in run, downloadSegments and
     * checkEnoughSpace see the change without locking.
     */
    private volatile boolean running;

    private DownloadableAccessor accessor;

    private VideoGroupCallback videoGroupCallback;

    private HttpUtils httpUtils;

    /**
     * Monitor that downloadSegment waits on while a transfer runs and that XUtilsCallback notifies
     * when the transfer ends.
     */
    Object lock = new Object();

    /**
     * Set by each download call so stop() can cancel the transfer that is running.
     */
    private HttpHandler<File> currentHandler;

    DownloadWorkerListener listener;

    /**
     * Last server response for the current video; null means fetchSegments must ask the server
     * again, which is why run clears it after each video and downloadSegments clears it before
     * refreshing a url.
     */
    VideoGroup videoGroup;

    /**
     * DOWNLOADING is the value before any callback fires; the other three are set by
     * XUtilsCallback.
     */
    enum DownloadResult {SUCCESS, FAIL, CANCEL, DOWNLOADING}

    DownloadResult result;

    /**
     * Bytes of the current video's finished segments, added to the in-flight segment's bytes when
     * progress is reported; reset to zero after each video.
     */
    long completedBytes;

    public DownloadWorker(DownloadableAccessor accessor,
                          DownloadWorkerListener listener) {
        this.listener = listener;
        this.accessor = accessor;
        // This callback object also serves as the monitor fetchSegments waits on.
        videoGroupCallback = new ExtVideoGroupCallback();
        videoGroup = null;
        result = DownloadResult.DOWNLOADING;
        running = true;
        name = "WORKER-" + (workerSeq++);

        // Each worker owns its own HttpUtils, so the user agent and timeouts set below apply only
        // to its transfers.
        httpUtils = new HttpUtils();

        // 设置user agent
        httpUtils.configUserAgent("Lavf/55.19.104");

        // 设置下载时的连接超时时间，单位为毫秒
        // Both limits are 5000 ms: the connect and each socket read.
        httpUtils.configTimeout(5000);
        httpUtils.configSoTimeout(5000);
    }

    @Override
    public void run() {
        LogHelper.warn("DownloadWorker", "worker start work:" + name);
        Downloadable item = null;
        List<DownloadableSegment> pendingSegments = null;
        // The first item is taken before the loop; a null here stops the worker at once, though
        // onWorkerStopped is still called.
        item = accessor.nextDownloadable(this);
        while (running && item != null) {
            LogHelper.warn("DownloadWorker", "worker:" + name
                    + " start download:" + item.toString());
            if (listener != null) {
                listener.onStart(item);
            }
            // read
            List<DownloadableSegment> segments = DBHelper
                    .getInstance()
                    .findAll(
                            Selector.from(DownloadableSegment.class).where("vid", "=",
                                    item.videoId).orderBy("segIndex"));
            LogHelper.warn("DownloadWorker", "worker:" + name
                    + " read segments from db:"
                    + (segments == null ? null : segments.size())); // 读本地数据库
            // refresh
            if (segments == null || segments.size() == 0) {
                // 网络请求真实的下载地址
                segments = fetchSegments(item);
                LogHelper.warn("DownloadWorker", "worker:" + name
                        + " read segments from server:"
                        + (segments == null ? null : segments.size())); // 网络请求真实的下载地址
                if (segments != null && segments.size() > 0) {
                    // Saved before the space check so the list is kept even when this attempt
                    // stops for lack of space.
                    DBHelper.getInstance().saveAll(segments);
                }
                // checkEnoughSpace also sets item.totalSize and fires onLengthKnown when it can
                // measure every segment.
                boolean enoughSpace = checkEnoughSpace(item, segments);
                if (!enoughSpace) {
                    pendingSegments = null;
                } else {
                    pendingSegments = segments;
                }
            } else {
                boolean enoughSpace = checkEnoughSpace(item, segments);
                if (!enoughSpace) {
                    pendingSegments = null;
                } else {
                    pendingSegments = segments;
                }
            }
            LogHelper.warn("DownloadWorker", "worker:" + name
                    + " read pendingSegments:"
                    + (pendingSegments == null ? null : pendingSegments.size()));
            // After a stop no failure is reported; the item is simply left as it is.
            if (!running) {
                LogHelper.warn("DownloadWorker", "worker:" + name
                        + " stop running after getDownloadableSegments:"
                        + (pendingSegments == null ? null
                        : pendingSegments.size()));
            } else if (pendingSegments == null
                    || pendingSegments.size() == 0) {
                if (listener != null) {
                    listener.onDownloadFailed(item);
                }
            } else {
                LogHelper.warn("DownloadWorker", "download danmaku");
                // The danmaku request is asynchronous, so segment downloading starts without
                // waiting for it.
                downloadDanmakus(item.videoId, item);
                LogHelper.warn("DownloadWorker", "downloadSegments");
                downloadSegments(item, pendingSegments);
            }
            // Reset so the next video's progress starts from zero and its video group is fetched
            // fresh.
            completedBytes = 0;
            videoGroup = null;
            // Another item is requested only while running; otherwise the loop ends on the current
            // item.
            if (running) {
                item = accessor.nextDownloadable(this);
            }
        }

        if (listener != null) {
            listener.onWorkerStopped(this);
        }
    }

    /**
     * Needs the Video row in the db for its danmaku id. Writes <saveDir>/<danmakuId>.danmakus and,
     * once written, records the path on the item and on its db row.
     */
    private void downloadDanmakus(final int vid, final Downloadable item) {
        final Video video = DBHelper.getInstance().findFirst(
                Selector.from(Video.class).where("vid", "=", vid));
        if (video == null) {
            LogHelper.warn("DownloadWorker", "Download danmaku fail, no video info:" + vid);
            return;
        }
        ApiHelper.getInstance(AppApplication.getInstance()).loadDanmakus("DownloadWorker",
                video.getDanmakuID(), new DanmakusCallback() {
                    @Override
                    public void onResponse(String response) {
                        String path = item.saveDir + "/" + video.getDanmakuID() + ".danmakus";
                        File destFile = new File(path);
                        // Any older file at the same path is removed before the new text is
                        // written.
                        FileUtils.deleteQuietly(destFile);
                        try {
                            FileUtils.writeStringToFile(destFile, response);  //写入文件
                            LogHelper.warn("DownloadWorker", "download danmaku success vid:" + vid);
                        } catch (IOException e) {
                            LogHelper.warn("DownloadWorker", "download danmaku fail vid:" + vid);
                            return;
                        }
                        // Reached only when the write succeeded, so the path is recorded only for
                        // a written file.
                        item.danmakuPath = path;
                        //更新db downloadabledb
                        DBHelper.getInstance().update(item, "danmakuPath");
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogHelper.warn("DownloadWorker", "download danmaku fail vid:" + vid + " error:" + error.getMessage());
                    }
                });
    }

    /**
     * Builds one segment per server segment, in server order, with segIndex equal to the list
     * position. Paths take the form saveDir/videoId-index.type, so saveDir "/d", video 42, index 1
     * and an empty type give "/d/42-1.mp4".
     */
    private static List<DownloadableSegment> buildSegments(Downloadable item,
                                                           VideoFile videoFile) {
        List<DownloadableSegment> downloadableSegments = new ArrayList<DownloadableSegment>();
        for (int i = 0; i < videoFile.getSegments().size(); i++) {
            DownloadableSegment segment = new DownloadableSegment();
            segment.vid = item.videoId;
            segment.segIndex = i;
            segment.quality = item.quality;
            String segType = videoFile.getSegments().get(i).getType();
            segment.path = new StringBuilder()
                    .append(item.saveDir)
                    .append("/")
                    .append(item.videoId)
                    .append("-")
                    .append(i)
                    .append(".")
                    .append(TextUtils.isEmpty(segType) ? "mp4"
                            : segType).toString();
            segment.url = videoFile.getSegments().get(i).getUrl();
            segment.totalSize = videoFile.getSegments().get(i).getByteCount();
            // Seconds become milliseconds through a long multiplier, so 90 seconds gives 90000.
            segment.duration = videoFile.getSegments().get(i)
                    .getSecondCount() * 1000L;

            downloadableSegments.add(segment);
        }
        return downloadableSegments;
    }

    /**
     * Always updates the in-memory status, but writes the database row, found by vid and segIndex,
     * only when that row exists and its status differs, so an unchanged status costs no write.
     */
    private static void setSegmentStatus(DownloadableSegment segment, String status) {
        segment.status = status;
        DownloadableSegment local = DBHelper
                .getInstance()
                .findFirst(
                        Selector.from(DownloadableSegment.class)
                                .where("vid", "=", segment.vid)
                                .and("segIndex", "=", segment.segIndex));
        if (local != null && !local.status.equals(status)) {
            local.status = status;
            DBHelper.getInstance().save(local);
        }
    }

    /**
     * Downloads segments in order, giving each up to RETRY_COUNT attempts; after every failed
     * attempt but the last it refetches the video group to get a fresh url for the same segIndex,
     * so eight attempts allow at most seven refreshes. It returns early on stop, reports failure
     * on the first segment that can't be fetched, and reports success after the loop.
     */
    private void downloadSegments(Downloadable item,
                                  List<DownloadableSegment> segments) {
        int retryCount;
        boolean success;
        for (DownloadableSegment segment : segments) {
            retryCount = 0;
            success = false;
            while (retryCount < RETRY_COUNT && !success && running) {

                success = downloadSegment(item, segment);
                LogHelper.warn("DownloadWorker", "worker:" + name + " download:"
                        + segment.toString() + " success:" + success
                        + " retry:" + retryCount);
                if (!success && ++retryCount < RETRY_COUNT) {
                    // 更新url
                    LogHelper.warn("DownloadWorker", "worker:" + name
                            + " updateUrl:" + segment.toString());
                    // Clearing the cached group forces fetchSegments to ask the server rather than
                    // rebuild from the old group.
                    videoGroup = null;
                    List<DownloadableSegment> localSegs = fetchSegments(item);
                    if (localSegs != null && localSegs.size() > segment.segIndex) {
                        segment.url = localSegs.get(segment.segIndex).url;
                    } else {
                        LogHelper.warn("DownloadWorker", "Fail when update url:"
                                + segment.toString());
                        // With no fresh url the next attempt reuses the old one.
                        continue;
                    }
                }
            }
            // A stop ends the item without a success or failure event.
            if (!running) {
                return;
            }
            if (success) {
                continue;
            }
            //下载失败
            LogHelper.warn("DownloadWorker", "download segment fail:" + name + " download:"
                    + segment.toString() + " retry:" + retryCount);

            // A segment left in PAUSE raises no onDownloadFailed here, and the loop moves on to
            // the next segment.
            if (!"PAUSE".equals(segment.status) && listener != null) { //手动暂停不提示
                listener.onDownloadFailed(item);
                return;
            }
        }

        // 全部任务执行成功，下载结束
        if (listener != null) {
            listener.onDownloadSucceeded(item);
        }
    }

    /**
     * Returns true when the segment is already FINISH, its file is already complete on disk, or
     * the transfer succeeds, and each of these adds the segment's size to completedBytes.
     * Otherwise it starts an xUtils download, blocks until the callback reports, and maps the
     * result onto the segment status.
     */
    private boolean downloadSegment(final Downloadable item,
                                    final DownloadableSegment segment) {
        boolean success;
        LogHelper.warn("DownloadWorker", "worker:" + name
                + " start downloading:" + segment.toString());
        if ("FINISH".equals(segment.status)) {
            LogHelper.warn("DownloadWorker", "segment finish, skip:"
                    + segment.toString());
            completedBytes += segment.totalSize;
            success = true;
        } else {
            boolean fileExists = false;
            if (segment != null && !TextUtils.isEmpty(segment.path)) {
                File file = new File(segment.path);
                // A file whose length equals totalSize counts as done without a request; a shorter
                // file is left for the resumed download.
                if (file.exists() && file.length() == segment.totalSize) {
                    fileExists = true;
                }
            }
            if (fileExists) { // 文件已下载已存在
                setSegmentStatus(segment, "FINISH");
                LogHelper.warn("DownloadWorker", "segment finish, skip:"
                        + segment.toString());
                completedBytes += segment.totalSize;
                success = true;
            } else {
                // PAUSE, ERROR and WAIT segments move to DOWNLOADING before the request starts.
                if ("PAUSE".equals(segment.status)
                        || "ERROR".equals(segment.status)
                        || "WAIT".equals(segment.status)) {
                    setSegmentStatus(segment, "DOWNLOADING");
                }
                // The download starts while lock is held, so a callback that finishes quickly
                // blocks on lock until wait() releases it and its notify can't be missed.
                synchronized (lock) {
                    // Reset so a value left from the previous segment isn't read as this segment's
                    // result.
                    result = DownloadResult.DOWNLOADING;
                    String url = segment.url;
                    String target = segment.path;
                    XUtilsCallback callback = new XUtilsCallback(item, segment);
                    HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
                    if (url == null) {
                        throw new IllegalArgumentException("url may not be null");
                    }
                    if (target == null) {
                        throw new IllegalArgumentException("target may not be null");
                    }
                    HttpRequest request = new HttpRequest(method, url);
                    // 参数：请求、保存路径、断点续传、不自动重命名
                    // Kept so that stop() can cancel the transfer in flight.
                    currentHandler = httpUtils.download(request, target, true, false, callback);
                    try {
                        // Released by XUtilsCallback's notifyAll; an interrupt also ends the wait
                        // and leaves result at DOWNLOADING.
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // FAIL maps to ERROR, CANCEL to PAUSE and SUCCESS to FINISH; a DOWNLOADING result
                // after an interrupt changes no status and counts as failure.
                if (result.equals(DownloadResult.FAIL)) {
                    setSegmentStatus(segment, "ERROR");
                } else if (result.equals(DownloadResult.CANCEL)) {
                    setSegmentStatus(segment, "PAUSE");
                } else if (result.equals(DownloadResult.SUCCESS)) {
                    setSegmentStatus(segment, "FINISH");
                }
                success = result.equals(DownloadResult.SUCCESS);
            }
        }
        return success;
    }

    /**
     * Reports one segment's transfer to the waiting worker: each ending callback sets result first
     * and then notifies lock, so downloadSegment reads the final value once it wakes.
     */
    public class XUtilsCallback extends RequestCallBack<File> {

        private Downloadable downloadable;

        private DownloadableSegment segment;

        public XUtilsCallback(Downloadable downloadable,
                              DownloadableSegment segment) {
            this.downloadable = downloadable;
            this.segment = segment;
        }

        @Override
        public void onSuccess() {
            result = DownloadResult.SUCCESS;
            // The finished segment's full size joins completedBytes, so progress for later
            // segments counts it.
            completedBytes += segment.totalSize;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onFailure() {
            result = DownloadResult.FAIL;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onCancelled() {
            // CANCEL makes downloadSegment mark the segment PAUSE, and downloadSegments then
            // raises no failure event for it.
            result = DownloadResult.CANCEL;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onLoading(long increaseSize) {
            // The value is stored as the segment's downloaded size and added to completedBytes
            // when reported, so with a finished 100-byte segment and 50 bytes of the next,
            // progress is 150 of the video's totalSize; each call also saves the segment row.
            segment.downloadSize = increaseSize;
            DBHelper.getInstance().save(segment);
            if (listener != null) {
                listener.onProgress(downloadable, segment,
                        downloadable.totalSize, completedBytes + increaseSize);
            }
        }
    }

    /**
     * Asks the server for the video group at most RETRY_COUNT times, stopping as soon as a
     * response sets videoGroup, and makes no request when a group is already held. The file for
     * the item's quality is then split into segments; a group that never arrived yields null, as
     * does a missing or empty file when a listener is set.
     */
    private List<DownloadableSegment> fetchSegments(Downloadable item) {
        int retry = 0;
        while (retry < RETRY_COUNT && videoGroup == null) {
            // The request is sent while holding the callback's monitor, so its notifyAll can't run
            // before wait() starts and be missed.
            synchronized (videoGroupCallback) {
                LogHelper.warn("DownloadWorker", "reading download segment from server, vid:"
                        + item.videoId + " readTimes:" + retry);

                ApiHelper.getInstance(AppApplication.getInstance())
                        .loadVideoGroup("DownloadWorker", item.videoId, true,
                                videoGroupCallback);
                try {
                    // Counted before waiting, so failed responses, which also notify, use up
                    // attempts.
                    retry++;
                    videoGroupCallback.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        List<DownloadableSegment> segments = null;
        if (videoGroup != null) {
            VideoFile videoFile = selectVideoFile(videoGroup, item.quality);
            if (videoFile == null || videoFile.getSegments() == null || videoFile.getSegments().size() == 0) {
                if (listener == null) {
                    segments = buildSegments(item, videoFile);
                }
            } else {
                segments = buildSegments(item, videoFile);
            }
        }
        return segments;
    }

    /**
     * 按指定清晰度选择下载源，取不到时逐级降低清晰度
     */
    private static VideoFile selectVideoFile(VideoGroup videoGroup, int quality) {
        VideoFile videoFile = null;
        // Qualities outside 0 to 3 skip the loop and return null. Each step down checks the next
        // lower file, and quality 0 returns C10 even when it is null; with quality 3, no C40 and a
        // C30 present, the result is C30.
        while (videoGroup != null && quality >= 0 && quality <= 3) {
            switch (quality) {
                case 0:
                    videoFile = videoGroup.getC10();
                    return videoFile;
                case 1:
                    if (videoGroup.getC20() != null) {
                        videoFile = videoGroup.getC20();
                        return videoFile;
                    }
                    break;
                case 2:
                    if (videoGroup.getC30() != null) {
                        videoFile = videoGroup.getC30();
                        return videoFile;
                    }
                    break;
                case 3:
                    if (videoGroup.getC40() != null) {
                        videoFile = videoGroup.getC40();
                        return videoFile;
                    }
                    break;
                default:
                    LogHelper.warn("DownloadWorker", "unknown video quality:" + quality);
                    break;
            }
            quality--;
        }
        return videoFile;
    }

    /**
     * Sums segment sizes, asking the server for unknown sizes and saving them. Any size still
     * unknown makes the check fail. The total is compared to UnitUtil's free bytes.
     */
    private boolean checkEnoughSpace(Downloadable item,
                                     List<DownloadableSegment> segments) {
        boolean enough = false;
        long totalSize = 0;
        readLength:
        if (segments != null && segments.size() != 0) {
            // A stop during the loop ends it with a partial total, which is still stored on the
            // item and reported.
            for (int i = 0; i < segments.size() && running; ++i) {
                DownloadableSegment segment = segments.get(i);
                long segmentSize = segment.totalSize;
                if (segmentSize <= 0) {
                    segmentSize = NetUtil.getRemoteContentLength(segment.url);
                    if (segmentSize <= 0) {
                        totalSize = 0;
                        // Leaves the labelled block, so item.totalSize and onLengthKnown are
                        // skipped and the zero total fails the check.
                        break readLength;
                    } else {
                        LogHelper.warn("DownloadWorker",
                                "Read length vid:" + segment.vid + " url:" + segment.url);
                        segment.totalSize = segmentSize;
                        DBHelper.getInstance().save(segment);
                    }
                }
                totalSize += segmentSize;
            }
            item.totalSize = totalSize;
            if (listener != null) {
                listener.onLengthKnown(item, totalSize);
            }
        }
        // Null or empty segment lists also reach this point with a zero total.
        if (totalSize <= 0) {
            LogHelper.warn("DownloadWorker", "not enough space, read length fail");
            enough = false;
        } else if (totalSize > UnitUtil.getAvailableExternalStorage()) {
            LogHelper.warn("DownloadWorker", "not enough space, require:" + totalSize + " available:" + UnitUtil.getAvailableExternalStorage());
            enough = false;
        } else {
            enough = true;
        }
        return enough;

    }

    /**
     * Called from another thread. running is cleared first so that the waiting loops see it once
     * woken; then the transfer in flight is cancelled.
     */
    public final void stop() {
        LogHelper.warn("DownloadWorker", "worker stop running:" + name);
        running = false;
        if (currentHandler != null) {
            currentHandler.cancel();
        }
    }

    /**
     * Bounds both the video group requests in fetchSegments and the download attempts for each
     * segment.
     */
    private static final int RETRY_COUNT = 8;

    /**
     * Stores the outcome in videoGroup before notifying on its own monitor, the one fetchSegments
     * waits on; a failure leaves videoGroup null so that loop asks again.
     */
    private class ExtVideoGroupCallback extends VideoGroupCallback {
        @Override
        public void onFailure(int error, String message) {
            LogHelper.warn("DownloadWorker", "get video group fail:" + message);
            videoGroup = null;
            synchronized (this) {
                this.notifyAll();
            }
            super.onFailure(error, message);
        }

        @Override
        public void onVideoGroupLoaded(VideoGroup group) {
            videoGroup = group;
            synchronized (this) {
                this.notifyAll();
            }
            super.onVideoGroupLoaded(group);
        }
    }
}
