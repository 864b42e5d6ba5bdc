/*
 * Callback through which DropDownOptionList reports a picked option.
 */
package tv.acfun.app.view.widget;

/**
 * Called with the position of the option picked in the open header's list.
 */
public interface DropDownOptionList$OnSelectListener {
    void onSelect(int position);
}
