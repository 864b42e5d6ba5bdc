/*
 * Empty marker event posted whenever the clear text control is clicked.
 */
package tv.acfun.app.view.fragment;

public class MyFragment$OnClearTextClickEvent {}
