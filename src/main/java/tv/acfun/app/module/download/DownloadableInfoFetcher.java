/*
 * Walks a list of video ids one at a time, loading each video's group from the API and storing a
 * byte length per id. Each load calls back into this object. A usable file starts a
 * ReadUrlLengthTask, while a missing file or a failed load records 0. Every path then calls
 * fetchNext, which requests the next id or, after the last one, clears all state. The cancelled
 * flag is checked at each step, so a cancel halts the chain without recording anything.
 */
package tv.acfun.app.module.download;

import java.util.List;
import java.util.Map;

import tv.acfun.app.AppApplication;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.VideoGroupCallback;
import tv.acfun.app.model.bean.VideoFile;
import tv.acfun.app.model.bean.VideoGroup;

public class DownloadableInfoFetcher extends VideoGroupCallback {

    private static final String TAG = "DownloadableInfoFetcher";

    /**
     * Shared with the length task, which reads both to tag its log line; currentIndex points at
     * the id whose result is pending.
     */
    List<Integer> videoIds;
    int currentIndex;
    private VideoLengthCallback lengthCallback;

    /** 清晰度 **/
    private int quality;
    private Map<Integer, Long> byteLengths;
    private DownloadableInfoFetcher$ReadUrlLengthTask lengthTask;

    /** 取消标记 **/
    boolean cancelled = false;

    public DownloadableInfoFetcher() {
    }

    /**
     * 从服务器得到视频信息之后，读取该视频的片段文件的总长度
     * @param group
     */
    @Override
    public final void onVideoGroupLoaded(VideoGroup group) {
        if (cancelled) {
            LogHelper.warn(TAG, "Read file length cancelled");
            return;
        }

        VideoFile file = null;
        /** 从选定的清晰度往下尝试取可用的VideoFile, 并判空 **/
        for (int i = quality; group != null && i >= 0 && i <= 3; i--) {
            switch (i) {
                case 0:
                    file = group.getC10();
                    break;
                case 1:
                    if (group.getC20() == null) {
                        continue;
                    } else {
                        file = group.getC20();
                    }
                    break;
                case 2:
                    if (group.getC30() == null) {
                        continue;
                    } else {
                        file = group.getC30();
                    }
                    break;
                case 3:
                    if (group.getC40() == null) {
                        continue;
                    } else {
                        file = group.getC40();
                    }
                    break;
                default:
                    LogHelper.warn(TAG, "unknown video quality:"+i);
                    break;
            }
            break;
        }

        LogHelper.warn(TAG, "Fetch:"+videoIds.get(currentIndex));
        // An absent or empty file is treated like a failed load: it records 0 and moves on.
        if (file == null || file.getSegments() == null || file.getSegments().size() == 0) {
            recordLength(0L);
            fetchNext();
        } else {
            lengthTask = new DownloadableInfoFetcher$ReadUrlLengthTask(this);
            lengthTask.execute(file);
        }

        super.onVideoGroupLoaded(group);
    }

    /**
     * 读取失败的回调，记录长度为0
     * @param errorNO     错误代码
     * @param message     错误信息
     */
    @Override
    public final void onFailure(int errorNO, String message) {
        recordLength(0L);
        fetchNext();
        super.onFailure(errorNO, message);
    }

    /**
     * 记录当前视频的长度
     * @param length  读取失败为0
     */
    void recordLength(long length) {
        // The result is stored only while a length callback is set and no cancel is pending.
        if (lengthCallback != null && !cancelled) {
            /** 无论是成功还是失败都记录 **/
            byteLengths.put(videoIds.get(currentIndex), length);
        }
    }

    /** Read videos one by one **/
    final void fetchNext() {
        if (cancelled) {
            LogHelper.warn(TAG, "cancel when readNext");
            return;
        }

        currentIndex++;
        // Reaching the end of the list resets every field, including cancelled, so the instance
        // can start a new run. Otherwise the next id is loaded with this object as the callback,
        // which re-enters onVideoGroupLoaded or onFailure.
        if (currentIndex == videoIds.size()) {
            videoIds = null;
            currentIndex = 0;
            lengthCallback = null;
            byteLengths = null;
            quality = 0;
            cancelled = false;
        } else {
            ApiHelper.getInstance(AppApplication.getInstance()).loadVideoGroup("DownloadableInfoFetcher", videoIds.get(currentIndex), true, this);
        }
    }
}
