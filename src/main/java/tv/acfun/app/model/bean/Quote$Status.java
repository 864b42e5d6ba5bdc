/*
 * Load states of a Quote; a new Quote starts at NONE.
 */
package tv.acfun.app.model.bean;

public enum Quote$Status {
	NONE, LOADING, LOADED;
}
