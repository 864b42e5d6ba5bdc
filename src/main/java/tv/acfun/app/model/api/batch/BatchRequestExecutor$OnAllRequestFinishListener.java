/*
 * Notified once every request in a batch executor has finished.
 */
package tv.acfun.app.model.api.batch;

public interface BatchRequestExecutor$OnAllRequestFinishListener {

	void onAllRequestsFinished();
}
