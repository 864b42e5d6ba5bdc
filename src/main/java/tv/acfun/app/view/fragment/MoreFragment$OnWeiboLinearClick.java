/*
 * Declares an empty class with no fields or methods.
 */
package tv.acfun.app.view.fragment;

public class MoreFragment$OnWeiboLinearClick {}
