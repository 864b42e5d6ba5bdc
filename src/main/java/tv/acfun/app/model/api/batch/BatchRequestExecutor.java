/*
 * Collects BatchRequests and runs them together on one Volley queue that it owns. executeAll first
 * calls onStart on every callback, then wraps each request in a listener delegate and starts the
 * queue. The delegates count finished requests. When the last one finishes, the queue is stopped,
 * the list is cleared and allFinishListener is told. Because the list is cleared after a completed
 * run, requests have to be added again before the next executeAll.
 */
package tv.acfun.app.model.api.batch;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.app.AppApplication;

public class BatchRequestExecutor {

	List<BatchRequest> requests;
	int finishedCount = 0;
	RequestQueue requestQueue;

	public BatchRequestExecutor() {
		requests = new ArrayList<BatchRequest>();
		// Created once with the application context and reused across runs through stop and start.
		requestQueue = Volley.newRequestQueue(AppApplication.getInstance());
	}

	public final void addRequest(BatchRequest request) {
		synchronized (this) {
			requests.add(request);
		}
	}

	public final void executeAll() {
		synchronized (this) {
			for (BatchRequest request : requests) {
				if (request.callback != null)
					request.callback.onStart();
			}
			// An empty batch reports that it has finished right away.
			if (requests.size() == 0 && allFinishListener != null) {
				allFinishListener.onAllRequestsFinished();
			}
			// Stops dispatch that may still be running from an earlier run, so nothing is sent
			// until start below.
			requestQueue.stop();
			// Resets the count so finishes from an earlier run do not carry over into this one.
			finishedCount = 0;
			for (BatchRequest request : requests) {
				BatchRequestExecutor$BatchRequestListenerDelegate requestDelegate = new BatchRequestExecutor$BatchRequestListenerDelegate(
						this, request, request.callback);
				StringRequest volleyRequest;
				// GET uses a plain StringRequest; any other method uses the subclass that
				// returns request.headers.
				if (request.method == Request.Method.GET) {
					volleyRequest = new StringRequest(request.method, request.url,
							requestDelegate, requestDelegate);
				} else {
					volleyRequest = new BatchRequestExecutor$HeaderStringRequest(this, request.method,
							request.url, requestDelegate, requestDelegate, request);
				}
				requestQueue.add(volleyRequest);
			}
			// With no requests no result would stop the queue again, so it is not started.
			if (requests.size() > 0)
				requestQueue.start();
		}
	}

	/**
	 * Optional; when it is null the finish is not reported.
	 */
	public BatchRequestExecutor$OnAllRequestFinishListener allFinishListener;
}
