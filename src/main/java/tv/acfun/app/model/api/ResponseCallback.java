/*
 * Failures arrive as a ResponseError, which carries a message but no status code.
 */
package tv.acfun.app.model.api;

/**
 * Gets a reply's data read into a T, or the error.
 */
public interface ResponseCallback<T> {

	void onSuccess(T t, boolean cache);

	void onError(ResponseError error);
}
