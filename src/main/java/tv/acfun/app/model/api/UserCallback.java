/*
 * Reads the data text as one User object and passes it to onUserLoaded, the hook subclasses
 * override.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import tv.acfun.app.model.bean.User;

/**
 * Hands on the user profile.
 */
public class UserCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onUserLoaded(JSON.parseObject(data, User.class));
	}

	public void onUserLoaded(User user) {
	}
}
