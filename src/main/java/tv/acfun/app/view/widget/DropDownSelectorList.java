/*
 * A vertical layout holding a clickable header text above a hidden ListView. Clicking the header
 * flips the single expanded flag, which shows or hides the list and swaps the arrow icon; picking
 * a row selects it, closes the list and notifies the listener. Call setOptions before
 * setSelectedIndex or any row tap, because both read the adapter it creates. Set both listener
 * fields before the first header click or row pick, since onClick and onItemClick call them
 * directly.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.UnitUtil;

/**
 * A header showing the selected option; a click on it opens the option list below it.
 */
public class DropDownSelectorList extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Replaced by every setOptions call; its selectedPosition marks the highlighted row, and the
     * header shows the text of that row.
     */
    public DropDownSelectorList$OptionAdapter adapter;
    public DropDownSelectorList$OnSelectListener selectListener;
    public DropDownSelectorList$OnToggleListener toggleListener;
    private final TextView header;
    private final ListView list;
    private boolean expanded;

    public DropDownSelectorList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        header = new TextView(context);
        // Converting 12 dp to pixels keeps the padding the same physical size on screens of any
        // density.
        int padding = UnitUtil.dpToPx(context, 12);
        header.setPadding(padding, padding, padding, padding);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(getResources().getColor(R.color.primary_text));
        header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
        header.setOnClickListener(this);
        addView(header);
        list = new ListView(context);
        // Starts hidden to match expanded being false and the down arrow set above.
        list.setVisibility(GONE);
        list.setOnItemClickListener(this);
        addView(list);
    }

    /** Lists the options, the first one selected. */
    public final void setOptions(List<String> options) {
        adapter = new DropDownSelectorList$OptionAdapter(getContext(), options);
        list.setAdapter(adapter);
        setSelectedIndex(0);
    }

    /**
     * Updates the adapter's mark, redraws the rows and copies that option's text into the header;
     * setOptions calls it with 0, so the first option shows at once.
     */
    public final void setSelectedIndex(int index) {
        adapter.selectedPosition = index;
        adapter.notifyDataSetChanged();
        header.setText(adapter.getItem(index));
    }

    @Override
    public void onClick(View view) {
        // Both the visibility and the icon are derived from the flipped flag, so they always agree
        // with it.
        expanded = !expanded;
        list.setVisibility(expanded ? VISIBLE : GONE);
        header.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down, 0);
        toggleListener.onToggle(expanded);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row can only be tapped while the list is open, so reusing onClick closes it, swaps the
        // arrow back and reports false to toggleListener before selectListener hears of the pick;
        // onSelect passes no index, but the new position is already in adapter.selectedPosition.
        setSelectedIndex(position);
        onClick(header);
        selectListener.onSelect();
    }
}
