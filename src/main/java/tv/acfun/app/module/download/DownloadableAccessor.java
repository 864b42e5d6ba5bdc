/*
 * Hands each worker its next video to download, or null to end it.
 */
package tv.acfun.app.module.download;

public interface DownloadableAccessor {

    /**
     * 获取下一个可用的Downloadable项
     */
    Downloadable nextDownloadable(DownloadWorker worker);

}
