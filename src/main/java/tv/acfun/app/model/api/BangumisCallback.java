/*
 * Parses the envelope's data text as a JSON array of Bangumi and passes the resulting list to
 * onBangumisLoaded, which subclasses override.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tv.acfun.app.model.bean.Bangumi;

/**
 * Hands on the reply's bangumi list.
 */
public class BangumisCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onBangumisLoaded(JSON.parseArray(data, Bangumi.class));
	}

	public void onBangumisLoaded(List<Bangumi> bangumis) {
	}
}
