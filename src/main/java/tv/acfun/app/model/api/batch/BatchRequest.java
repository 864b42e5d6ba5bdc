package tv.acfun.app.model.api.batch;

import com.android.volley.Request;

import java.util.Map;

import tv.acfun.app.model.api.ICallback;

/**
 * One request in a batch; its callback gets the start and the result.
 */
public class BatchRequest {
	int method = Request.Method.GET;
	public String url;
	public ICallback callback;
	/**
	 * Read only by the request built for methods other than GET.
	 */
	Map<String, String> headers;
}
