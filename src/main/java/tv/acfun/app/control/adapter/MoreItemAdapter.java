/*
 * Serves a fixed list of six string resources as plain text rows; the array index is both the row
 * position and the item id.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tv.acfun.animation.R;

/**
 * 更多-条目适配器: the fixed rows, in the order MoreFragment$$ViewInjector$OnMoreListItemClick switches on.
 */
public class MoreItemAdapter extends BaseAdapter {

    /**
     * The click handler switches on row position, so inserting or moving a title changes which
     * action each row starts.
     */
    private static final int[] TITLES = {R.string.item_more_user, R.string.item_more_cache,
            R.string.item_more_setting, R.string.item_more_feedback, R.string.item_more_update,
            R.string.item_more_about};

    private Context context;

    public MoreItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resolved text rather than the resource id.
        return context.getString(TITLES[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The next line casts the root of the item_more layout to TextView, so that root must
            // stay a TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more, parent, false);
        }
        ((TextView) convertView).setText(TITLES[position]);
        return convertView;
    }
}
