package tv.acfun.app.module.download;

import android.os.AsyncTask;

import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.util.NetUtil;
import tv.acfun.app.model.bean.VideoFile;
import tv.acfun.app.model.bean.VideoSegment;

/**
 * 在后台读取视频片段文件的总长度
 */
class DownloadableInfoFetcher$ReadUrlLengthTask extends AsyncTask<VideoFile, String, Long> {

    final DownloadableInfoFetcher fetcher;

    private DownloadableInfoFetcher$ReadUrlLengthTask(DownloadableInfoFetcher fetcher) {
        this.fetcher = fetcher;
    }

    DownloadableInfoFetcher$ReadUrlLengthTask(DownloadableInfoFetcher fetcher, byte marker) {
        this(fetcher);
    }

    @Override
    protected Long doInBackground(VideoFile... files) {
        VideoFile file = files[0];
        if (file == null || file.getSegments() == null || file.getSegments().size() == 0) return 0L;

        long totalSize = 0L;
        // Known byte counts are used directly, and only segments without one cost a network
        // request. Example: counts 100 and 0, with a remote length of 250, give 350.
        for (VideoSegment s : file.getSegments()) {
            // On cancel the partial sum is returned, and recordLength then ignores it.
            if (fetcher.cancelled) {
                LogHelper.warn("DownloadableInfoFetcher", "Cancel when readVideoFileLength");
                break;
            } else {
                long temp;
                if (s.getByteCount() > 0) {
                    temp = s.getByteCount();
                } else {
                    temp = NetUtil.getRemoteContentLength(s.getUrl());
                }
                LogHelper.warn("DownloadableInfoFetcher", "byteCount:"+s.getByteCount()+" length:"+temp+" equals:"+(s.getByteCount() == temp)+" vid:"+fetcher.videoIds.get(fetcher.currentIndex)+" url:"+s.getUrl());
                totalSize += temp;
            }
        }
        return totalSize;
    }

    @Override
    protected void onPostExecute(Long fileSize) {
        // Runs on the main thread, so recording and starting the next load stay on one thread.
        DownloadableInfoFetcher.saveLength(fetcher, fileSize);
        fetcher.fetchNext();
    }
}
