/*
 * BaseApiCallback implements it, casting each response to String before reading the envelope.
 */
package tv.acfun.app.model.api;

import com.android.volley.VolleyError;

/**
 * A request's start, its reply body as a String, or its network error.
 */
public interface ICallback {

	void onStart();

	void onSuccess(Object response);

	void onError(VolleyError error);
}
