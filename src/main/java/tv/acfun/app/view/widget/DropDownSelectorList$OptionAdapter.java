/*
 * Shows a list of option strings in the platform's single-choice list item layout, where each row
 * is a CheckedTextView.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Lists the options of a drop-down, the selected one checked.
 */
public class DropDownSelectorList$OptionAdapter extends ArrayAdapter<String> {

    /**
     * Index of the checked row. A row is drawn checked only when its position equals this value,
     * so a value outside the list checks no row.
     */
    public int selectedPosition;

    public DropDownSelectorList$OptionAdapter(Context context, List<String> options) {
        super(context, android.R.layout.simple_list_item_single_choice, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        // Set on every call, because a recycled row keeps the checked state of the row it showed
        // last.
        view.setChecked(position == selectedPosition);
        return view;
    }
}
