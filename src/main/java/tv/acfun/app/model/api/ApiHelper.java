/*
 * Builds every request URL from DomainHelper's root url and sends it as a Volley StringRequest
 * through one app-wide queue. Every public call ends in request or in a direct add to the queue.
 * The typed variants wrap a ResponseCallback so that the raw reply is parsed with fastjson into
 * the bean class first. Each request carries the caller's tag, so cancelAll with the same tag
 * drops everything that caller started.
 */
package tv.acfun.app.model.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tv.acfun.app.model.bean.DanmakuResponse;
import tv.acfun.app.model.bean.Search;
import tv.acfun.app.model.bean.VideoFile;
import tv.acfun.app.model.bean.VideoGroup;
import tv.acfun.app.model.sp.DomainHelper;

/**
 * Sends the app's requests on one Volley queue; every address starts at DomainHelper's root url.
 * Replies reach the callbacks later, on the main thread.
 */
public class ApiHelper {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static ApiHelper instance;

	public RequestQueue requestQueue;
	public DomainHelper domainHelper;

	private ApiHelper(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		domainHelper = DomainHelper.getInstance(context);
	}

	public static synchronized ApiHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is kept rather than the caller's, so the singleton does not
			// hold an Activity alive.
			instance = new ApiHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Appends "&name=value", with the value URL-encoded, when the condition holds.
	 */
	public static void appendParam(StringBuilder builder, boolean condition, String name, String value) {
		// The leading & assumes the URL already has a ?, which every builder here starts with.
		if (condition) {
			builder.append('&').append(name).append('=').append(Uri.encode(value));
		}
	}

	public void get(Object tag, String url, ICallback callback) {
		request(tag, url, null, callback);
	}

	public void request(Object tag, String url, ICallback callback) {
		request(tag, url, null, callback);
	}

	public void post(Object tag, String url, Map<String, String> params, ICallback callback) {
		request(tag, url, params, callback);
	}

	/**
	 * A GET when params is null, else a POST of the params as a form.
	 */
	public void request(Object tag, String url, final Map<String, String> params, ICallback callback) {
		// onStart runs synchronously on the calling thread before the request is queued, so it
		// always precedes the reply.
		callback.onStart();
		StringRequest request = new StringRequest(params == null ? Request.Method.GET : Request.Method.POST,
				url, callback::onSuccess, callback::onError) {
			@Override
			protected Map<String, String> getParams() {
				// Volley encodes this map as the form body of a POST; for a GET it stays null.
				return params;
			}
		};
		// A request with a null tag, as getVideoFile sends, cannot be dropped through cancelAll.
		request.setTag(tag);
		requestQueue.add(request);
	}

	public void cancelAll(Object tag) {
		requestQueue.cancelAll(tag);
	}

	public void login(Object tag, String username, String password, TokenCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		post(tag, domainHelper.getRootUrl() + "/login.aspx", params, callback);
	}

	/**
	 * bids: comma-separated bangumi ids.
	 */
	public void loadSpecialUpdate(Object tag, String bids, BangumisCallback callback) {
		get(tag, domainHelper.getRootUrl() + "/apiserver2/special/update?specialIds=" + bids, callback);
	}

	public void searchBangumis(Object tag, Search search, int pageNo, BangumisCallback callback) {
		StringBuilder builder = new StringBuilder(domainHelper.getRootUrl() + "/apiserver2/special/search?channelId=1");
		appendParam(builder, search.getSort() > 0, "sort", String.valueOf(search.getSort()));
		appendParam(builder, !TextUtils.isEmpty(search.getQuery()), "query", search.getQuery());
		appendParam(builder, !TextUtils.isEmpty(search.getSortType()), "type", search.getSortType());
		// Sort, query and type are left out when unset. For example, sort 2 and query x on page 1
		// give ...?channelId=1&sort=2&query=x&pageNo=1.
		appendParam(builder, true, "pageNo", String.valueOf(pageNo));
		get(tag, builder.toString(), callback);
	}

	/**
	 * The bangumis of the given types, best rated first.
	 */
	public void getBangumiRank(Object tag, int pageNo, int[] types, BangumisCallback callback) {
		StringBuilder builder = new StringBuilder(domainHelper.getRootUrl() + "/bangumi/rank?pageNo=" + pageNo);
		for (int type : types) {
			// The type parameter repeats once per entry, so types {1, 2} on page 1 give
			// ?pageNo=1&type=1&type=2, and an empty array sends only pageNo.
			appendParam(builder, true, "type", String.valueOf(type));
		}
		get(tag, builder.toString(), callback);
	}

	/**
	 * The raw danmaku list, as the downloads store it.
	 */
	public void loadDanmakus(Object tag, String danmakuId, DanmakusCallback callback) {
		// The callback is passed as both the success and the error listener, and the body is
		// handed over unparsed.
		StringRequest request = new StringRequest(domainHelper.getRootUrl() + "/apiserver2/danmaku?danmakuId="
				+ danmakuId, callback, callback);
		request.setTag(tag);
		requestQueue.add(request);
	}

	public void loadDanmakus(Object tag, String danmakuId, final ResponseCallback<DanmakuResponse.Danmakus> callback) {
		loadDanmakus(tag, danmakuId, new DanmakusCallback() {
			@Override
			public void onResponse(String response) {
				// The body is parsed into Danmakus here; the error side carries only the Volley
				// error's message.
				callback.onSuccess(JSON.parseObject(response, DanmakuResponse.Danmakus.class), false);
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onError(new ResponseError(error.getMessage()));
			}
		});
	}

	/**
	 * retry asks the server to resolve the video's files again.
	 */
	public void loadVideoGroup(Object tag, int vid, boolean retry, VideoGroupCallback callback) {
		get(tag, videoGroupUrl(vid, retry), callback);
	}

	public void loadVideoGroup(Object tag, int vid, boolean retry, ResponseCallback<VideoGroup> callback) {
		load(tag, videoGroupUrl(vid, retry), VideoGroup.class, callback);
	}

	private String videoGroupUrl(int vid, boolean retry) {
		// retry prints as true or false, so vid 5 with retry gives ...?vid=5&retry=true.
		return domainHelper.getRootUrl() + "/apiserver2/video/group?vid=" + vid + "&retry=" + retry;
	}

	/**
	 * One quality's files of a video, to refresh its segment urls.
	 */
	public void getVideoFile(String sourceId, ResponseCallback<VideoFile> callback) {
		// sourceId is URL-encoded, and the call has no tag.
		load(null, domainHelper.getRootUrl() + "/apiserver2/video/file?sourceId=" + Uri.encode(sourceId),
				VideoFile.class, callback);
	}

	private <T> void load(Object tag, String url, final Class<T> type, final ResponseCallback<T> callback) {
		get(tag, url, new BaseApiCallback() {
			@Override
			public void onSuccess(String data) {
				// The class passed to load decides the type of the parsed result.
				callback.onSuccess(JSON.parseObject(data, type), false);
			}

			@Override
			public void onFailure(int code, String message) {
				// The failure code is not passed on; only the message reaches ResponseError.
				callback.onError(new ResponseError(message));
			}
		});
	}

	/**
	 * Stores each entry of the domain config into DomainHelper's preferences.
	 */
	public class DomainConfigListener implements Response.Listener<JSONObject> {
		@Override
		public void onResponse(JSONObject config) {
			// This class is inner rather than static, so it can reach this instance's
			// domainHelper.
			SharedPreferences.Editor editor = domainHelper.preferences.edit();
			for (Iterator<String> keys = config.keys(); keys.hasNext();) {
				String key = keys.next();
				// optString turns any value, including a number or a boolean, into its text; keys
				// missing from the config keep their stored values.
				editor.putString(key, config.optString(key));
			}
			// apply updates the in-memory preferences at once and writes them to disk
			// asynchronously.
			editor.apply();
		}
	}
}
