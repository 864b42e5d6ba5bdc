/*
 * Only the message is set; no cause or status code travels with it.
 */
package tv.acfun.app.model.api;

/**
 * A failed request's message.
 */
public class ResponseError extends Exception {

	public ResponseError(String message) {
		super(message);
	}
}
