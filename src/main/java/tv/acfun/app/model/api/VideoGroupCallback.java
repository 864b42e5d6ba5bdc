/*
 * Reads the data text as one VideoGroup, with one field per quality from c10 to c40, and passes it
 * to onVideoGroupLoaded.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import tv.acfun.app.model.bean.VideoGroup;

/**
 * Hands on a video's files by quality.
 */
public class VideoGroupCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onVideoGroupLoaded(JSON.parseObject(data, VideoGroup.class));
	}

	public void onVideoGroupLoaded(VideoGroup group) {
	}
}
