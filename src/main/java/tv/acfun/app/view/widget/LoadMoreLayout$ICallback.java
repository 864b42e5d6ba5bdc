/*
 * Notified by LoadMoreLayout once its footer has finished sliding into view.
 */
package tv.acfun.app.view.widget;

public interface LoadMoreLayout$ICallback {
        public void onLoadMore();
    }
