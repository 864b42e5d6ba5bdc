/*
 * Reads the data text as a single Token object, not an array, and passes it to onTokenLoaded.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import tv.acfun.app.model.bean.Token;

/**
 * Hands on the sign-in token.
 */
public class TokenCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onTokenLoaded(JSON.parseObject(data, Token.class));
	}

	public void onTokenLoaded(Token token) {
	}
}
