/*
 * Parses the data text once into a JSON object, then maps that object twice: whole onto Bangumi,
 * and its videos array onto Video.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Video;

/**
 * Hands on a bangumi and its videos, read from one bangumi object that holds a "videos" list.
 */
public class VideosCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		JSONObject bangumi = JSON.parseObject(data);
		// The videos key must be present, since getJSONArray gives null for a missing key.
		onVideosLoaded(bangumi.toJavaObject(Bangumi.class), bangumi.getJSONArray("videos").toJavaList(Video.class));
	}

	public void onVideosLoaded(Bangumi bangumi, List<Video> videos) {
	}
}
