/*
 * Its flag gives the state after each toggle: true when the list is visible, false when it is
 * gone.
 */
package tv.acfun.app.view.widget;

/**
 * Called when the drop-down opens or closes.
 */
public interface DropDownOptionList$OnToggleListener {
    void onToggle(boolean isExpanded);
}
