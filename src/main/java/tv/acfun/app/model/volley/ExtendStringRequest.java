/*
 * A Volley GET string request whose headers carry a User-agent only when a non-empty agent was
 * given.
 */
package tv.acfun.app.model.volley;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ExtendStringRequest extends StringRequest {
	private String userAgent;

	public ExtendStringRequest(String ua, String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
		userAgent = ua;
	}

	@Override
	public final Map<String, String> getHeaders() {
		// A new map is built on every call; with a null or empty agent it is returned empty.
		Map<String, String> headers = new HashMap<String, String>();
		if (!TextUtils.isEmpty(userAgent)) {
			headers.put("User-agent", userAgent);
		}
		return headers;
	}
}
