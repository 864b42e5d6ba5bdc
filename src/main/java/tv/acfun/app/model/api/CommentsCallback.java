/*
 * The final onSuccess turns the data text into a list of Comment, one per array element in order,
 * for onCommentsLoaded.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tv.acfun.app.model.bean.Comment;

/**
 * Hands on the reply's comment list.
 */
public class CommentsCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onCommentsLoaded(JSON.parseArray(data, Comment.class));
	}

	public void onCommentsLoaded(List<Comment> comments) {
	}
}
