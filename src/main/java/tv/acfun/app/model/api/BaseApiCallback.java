/*
 * Turns the raw ICallback entry points into data-level hooks. The final onSuccess and onError
 * choose between onSuccess(String) and onFailure, and each then calls onFinish. onStart is left as
 * an empty hook.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

/**
 * Reads the {"status":200,"info":...,"data":...} envelope: onStart, then onSuccess with the data
 * or onFailure with the code and message, then onFinish.
 */
public class BaseApiCallback implements ICallback {

	@Override
	public void onStart() {
	}

	public void onSuccess(String data) {
	}

	public void onFailure(int code, String message) {
	}

	public void onFinish() {
	}

	@Override
	public final void onSuccess(Object response) {
		JSONObject reply;
		try {
			// The cast sits inside the try, so a non-String response fails here like unparsable
			// text does. Both end in onFailure with code -1 and the raw response in the message.
			reply = JSON.parseObject((String) response);
		} catch (RuntimeException e) {
			reply = null;
		}
		if (reply == null) {
			onFailure(-1, "Unreadable reply: " + response);
		} else if (reply.getIntValue("status") == 200) {
			// The data value is passed on as JSON text, for example an array as "[...]", for the
			// subclass to parse.
			onSuccess(reply.getString("data"));
		} else {
			onFailure(reply.getIntValue("status"), reply.getString("info"));
		}
		onFinish();
	}

	@Override
	public final void onError(VolleyError error) {
		// -1 when Volley got no HTTP response; otherwise the HTTP status, such as 404.
		onFailure(error.networkResponse == null ? -1 : error.networkResponse.statusCode, error.getMessage());
		onFinish();
	}
}
