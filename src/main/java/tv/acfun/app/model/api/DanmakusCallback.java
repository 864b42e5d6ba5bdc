package tv.acfun.app.model.api;

import com.android.volley.Response;

/**
 * Gets the danmaku reply's raw body, or its network error.
 */
public interface DanmakusCallback extends Response.Listener<String>, Response.ErrorListener {
}
