/*
 * A Volley StringRequest tied to one BatchRequest. The method, url and listeners go to
 * StringRequest, and every getHeaders call reads the BatchRequest's header map in place of
 * Volley's default headers.
 */
package tv.acfun.app.model.api.batch;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Request for any method other than GET; it returns the batch request's own headers.
 */
class BatchRequestExecutor$HeaderStringRequest extends StringRequest {

	final BatchRequestExecutor executor;
	/**
	 * Read on each getHeaders call, so header changes made to this BatchRequest after construction
	 * still go out.
	 */
	final BatchRequest request;

	BatchRequestExecutor$HeaderStringRequest(BatchRequestExecutor executor, int method,
			String url, Response.Listener responseListener,
			Response.ErrorListener errorListener, BatchRequest request) {
		super(method, url, responseListener, errorListener);
		this.executor = executor;
		this.request = request;
	}

	/**
	 * Returns the BatchRequest's map as it is, including null when no headers were set.
	 */
	@Override
	public final Map<String, String> getHeaders() {
		return request.headers;
	}
}
