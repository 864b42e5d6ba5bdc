package tv.acfun.app.model.api.batch;

import java.util.Map;

import tv.acfun.app.model.api.ICallback;

/**
 * One request in a batch; its callback gets the start and the result.
 */
public class BatchRequest {
	// 0 is Volley's GET method
	int method = 0;
	public String url;
	public ICallback callback;
	/**
	 * Read only by the request built for methods other than 0.
	 */
	Map<String, String> headers;
}
