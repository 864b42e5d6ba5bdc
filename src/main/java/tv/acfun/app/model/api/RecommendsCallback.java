/*
 * Converts the data text, a JSON array, into Recommend objects and passes them to
 * onRecommendsLoaded for subclasses to override.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tv.acfun.app.model.bean.Recommend;

/**
 * Hands on the reply's recommend list.
 */
public class RecommendsCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onRecommendsLoaded(JSON.parseArray(data, Recommend.class));
	}

	public void onRecommendsLoaded(List<Recommend> recommends) {
	}
}
