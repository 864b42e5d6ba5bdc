/*
 * Listens to one batched Volley request for both success and failure, passes the outcome to that
 * request's ICallback when it has one, and then counts the finish on the shared executor. Counting
 * happens under the executor's monitor, the same lock that addRequest and executeAll hold, so
 * finishedCount and the request list stay consistent across threads.
 */
package tv.acfun.app.model.api.batch;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import tv.acfun.app.model.api.ICallback;

class BatchRequestExecutor$BatchRequestListenerDelegate implements
		Response.ErrorListener,
		Response.Listener<String> {

	final BatchRequestExecutor executor;
	ICallback callback;
	BatchRequest request;

	@Override
	public final void onResponse(String response) {
		if (callback != null) {
			callback.onSuccess(response);
		}
		synchronized (executor) {
			executor.finishedCount++;
			// Errors count the same as successes, so a batch still completes when some requests
			// fail. For example, with 3 requests the third outcome makes finishedCount 3, which
			// equals the size, so the queue is stopped, the list is emptied and the count returns
			// to 0 for the next run.
			if (executor.finishedCount == executor.requests.size()) {
				synchronized (executor) {
					executor.requestQueue.stop();
					executor.requests.clear();
					executor.finishedCount = 0;
				}
				// The finish listener runs while the executor's lock is still held.
				if (executor.allFinishListener != null) {
					executor.allFinishListener
							.onAllRequestsFinished();
				}
			}
		}
	}

	BatchRequestExecutor$BatchRequestListenerDelegate(
			BatchRequestExecutor executor,
			BatchRequest request, ICallback callback) {
		this.executor = executor;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		if (callback != null) {
			callback.onError(volleyError);
		}
		synchronized (executor) {
			executor.finishedCount++;
			if (executor.finishedCount == executor.requests.size()) {
				synchronized (executor) {
					executor.requestQueue.stop();
					executor.requests.clear();
					executor.finishedCount = 0;
				}
				if (executor.allFinishListener != null) {
					executor.allFinishListener
							.onAllRequestsFinished();
				}
			}
		}
	}
}
