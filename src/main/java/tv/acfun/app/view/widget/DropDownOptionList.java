/*
 * Shows a single ListView of options for whichever header was tapped last. bindHeader registers a
 * header's labels by view id, and setHeaderSelection records which label is checked. A header
 * click builds an OptionAdapter from those labels and shows the list. Picking an option hides the
 * list and passes its position to selectListener. Every open and close goes through toggle, which
 * also notifies toggleListener.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import tv.acfun.animation.R;

/**
 * Headers that each open their own list of options in dropDownLayout; one list is open at a time.
 * The caller adds the headers' view and dropDownLayout as its children.
 */
public class DropDownOptionList extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    public View anchorView;
    /**
     * Created in the constructor and hidden until the first toggle opens it.
     */
    public ListView dropDownLayout;
    /** The header whose list is open, or was open last. */
    public View selectedHeader;
    public boolean expanded;
    public DropDownOptionList$OnSelectListener selectListener;
    public DropDownOptionList$OnToggleListener toggleListener;
    /**
     * Option labels keyed by header view id, so every bound header needs a distinct id.
     */
    private final SparseArray<List<String>> options = new SparseArray<>();
    /**
     * The checked position for each header id. A header that was never given one reads 0, the
     * first option.
     */
    private final SparseIntArray selections = new SparseIntArray();

    public DropDownOptionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        dropDownLayout = new ListView(context);
        dropDownLayout.setBackgroundResource(R.color.white);
        dropDownLayout.setVisibility(GONE);
        dropDownLayout.setOnItemClickListener(this);
    }

    public final void bindHeader(View header, List<String> labels) {
        options.put(header.getId(), labels);
        header.setOnClickListener(this);
    }

    /** The position shown checked when the header's list opens. */
    public final void setHeaderSelection(int headerId, int position) {
        selections.put(headerId, position);
    }

    public final void toggle() {
        expanded = !expanded;
        dropDownLayout.setVisibility(expanded ? VISIBLE : GONE);
        toggleListener.onToggle(expanded);
    }

    /**
     * A header click closes its open list, or opens its list in place of another's.
     */
    @Override
    public void onClick(View header) {
        // For example, with header A open, tapping A closes it, and tapping B closes A's list and
        // opens B's. With nothing open, any header tap opens that header's list.
        boolean open = !expanded || header != selectedHeader;
        if (expanded) {
            toggle();
        }
        if (open) {
            selectedHeader = header;
            DropDownSelectorList$OptionAdapter adapter = new DropDownSelectorList$OptionAdapter(getContext(),
                    options.get(header.getId()));
            adapter.selectedPosition = selections.get(header.getId());
            dropDownLayout.setAdapter(adapter);
            toggle();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is hidden before the listener runs. The stored selection is not updated here,
        // so the check moves only through setHeaderSelection.
        toggle();
        selectListener.onSelect(position);
    }
}
