/*
 * Sums the byte sizes of one video file's segments on a background thread and hands the total back
 * to the owning DownloadableInfoFetcher, which records it and moves on to the next video id. The
 * fetcher's cancelled flag is read between segments, so a cancel ends the loop early with a
 * partial sum.
 */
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

    DownloadableInfoFetcher$ReadUrlLengthTask(DownloadableInfoFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    protected Long doInBackground(VideoFile... files) {
        // Only the first argument is read, and the fetcher passes exactly one file to execute.
        VideoFile file = files[0];
        if (file == null || file.getSegments() == null || file.getSegments().size() == 0) return 0L;

        long totalSize = 0L;
        for (VideoSegment segment : file.getSegments()) {
            if (fetcher.cancelled) {
                LogHelper.warn("DownloadableInfoFetcher", "Cancel when readVideoFileLength");
                break;
            } else {
                long length;
                // A known positive byte count avoids a network request; otherwise the size is read
                // from the remote URL. For example, a segment with 100 known bytes plus one with 0
                // and a remote length of 250 gives 350.
                if (segment.getByteCount() > 0) {
                    length = segment.getByteCount();
                } else {
                    length = NetUtil.getRemoteContentLength(segment.getUrl());
                }
                LogHelper.warn("DownloadableInfoFetcher", "byteCount:"+segment.getByteCount()+" length:"+length+" equals:"+(segment.getByteCount() == length)+" vid:"+fetcher.videoIds.get(fetcher.currentIndex)+" url:"+segment.getUrl());
                totalSize += length;
            }
        }
        return totalSize;
    }

    @Override
    protected void onPostExecute(Long fileSize) {
        // Runs on the main thread. The length is recorded before fetchNext because fetchNext
        // advances currentIndex, the key that recordLength stores under.
        fetcher.recordLength(fileSize);
        fetcher.fetchNext();
    }
}
