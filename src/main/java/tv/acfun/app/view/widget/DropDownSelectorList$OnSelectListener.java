/*
 * Callback that DropDownSelectorList invokes once an option has been picked.
 */
package tv.acfun.app.view.widget;

/**
 * Called after an option is picked; adapter.selectedPosition holds it.
 */
public interface DropDownSelectorList$OnSelectListener {
    void onSelect();
}
