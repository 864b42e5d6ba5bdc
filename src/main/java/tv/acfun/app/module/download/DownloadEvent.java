/*
 * Plain message classes, one per download state change, grouped under one outer class. Each holds
 * only final fields assigned in its constructor, so a subscriber on another thread sees them fully
 * set. The per-item events carry the Downloadable. The running event adds a segment and two sizes
 * for progress. The batch-wide events carry counts or nothing at all.
 */
package tv.acfun.app.module.download;

/**
 * Events DownloadManager posts through EventHelper as downloads change state.
 */
public class DownloadEvent {

    public static class DownloadStart {
        public final Downloadable downloadable;

        public DownloadStart(Downloadable downloadable) {
            this.downloadable = downloadable;
        }
    }

    public static class DownloadSuccess {
        public final Downloadable downloadable;

        public DownloadSuccess(Downloadable downloadable) {
            this.downloadable = downloadable;
        }
    }

    public static class DownloadFail {
        public final Downloadable downloadable;

        public DownloadFail(Downloadable downloadable) {
            this.downloadable = downloadable;
        }
    }

    public static class DownloadPause {
        public final Downloadable downloadable;

        public DownloadPause(Downloadable downloadable) {
            this.downloadable = downloadable;
        }
    }

    public static class DownloadRunning {
        public final Downloadable downloadable;
        public final DownloadableSegment segment;
        /**
         * Progress is downloadedSize over totalSize. For example, 25 of 100 is a quarter done.
         * Both are longs, so values past Integer.MAX_VALUE don't overflow.
         */
        public final long totalSize;
        public final long downloadedSize;

        public DownloadRunning(Downloadable downloadable, DownloadableSegment segment, long totalSize, long downloadedSize) {
            this.downloadable = downloadable;
            this.segment = segment;
            this.totalSize = totalSize;
            this.downloadedSize = downloadedSize;
        }
    }

    /**
     * The task is null when the bangumi's row is gone.
     */
    public static class BangumiTaskStatusChange {
        public final BangumiTask task;

        public BangumiTaskStatusChange(BangumiTask task) {
            this.task = task;
        }
    }

    /**
     * Carries no data, because the event's class alone says what happened.
     */
    public static class AllTaskFail {
    }

    public static class AllTaskPause {
    }

    public static class AllTaskFinish {
        /**
         * The counts reported when a batch ends: how many items finished and how many failed.
         */
        public final int finishNum;
        public final int failNum;

        public AllTaskFinish(int finishNum, int failNum) {
            this.finishNum = finishNum;
            this.failNum = failNum;
        }
    }

    public static class AllTaskDelete {
    }
}
