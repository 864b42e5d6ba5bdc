package tv.acfun.app.module.download;

/**
 * Per item: onStart, then at most one of onDownloadSucceeded or onDownloadFailed. onWorkerStopped
 * is called once, when run ends.
 */
public interface DownloadWorkerListener {

    void onStart(final Downloadable item);

    void onLengthKnown(final Downloadable item, final long totalSize);

    /**
     * progress is the bytes of finished segments plus the latest increase for the current segment.
     */
    void onProgress(final Downloadable item,
                             final DownloadableSegment segment, final long totalSize, final long progress);

    /**
     * Called when a worker stops.
     *
     * @param worker the worker
     */
    void onWorkerStopped(DownloadWorker worker);

    /**
     * Called when a download has finished successfully.
     *
     * @param downloadable The downloadable that has been downloaded
     */
    void onDownloadSucceeded(Downloadable downloadable);

    /**
     * Called when a download has finished with an error.
     *
     * @param item the item
     */
    public void onDownloadFailed(final Downloadable item);
}
