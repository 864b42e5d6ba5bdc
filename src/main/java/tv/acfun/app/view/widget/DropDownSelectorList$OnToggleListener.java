/*
 * isShow is the state after the change: true when the list is shown, false when it is hidden.
 */
package tv.acfun.app.view.widget;

/**
 * Called when the option list opens or closes.
 */
public interface DropDownSelectorList$OnToggleListener {
    void onToggle(boolean isShow);
}
