/*
 * Draws four tab titles, colouring the one at activePosition and showing a small image on the last
 * tab while onceMark is set. Both fields are read only in getView, so whoever changes them must
 * have the tabs redrawn before the change shows.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

/**
 * 主界面标签适配器: the four fixed tabs, in the pager's order. The active tab is drawn in the
 * theme colour; the new mark shows on the More tab, where the weibo banner is, until it is clicked.
 */
public class TabItemAdapter extends BaseAdapter {

    private static final int[] TITLES = {R.string.item_tab_recommend, R.string.item_tab_category,
            R.string.item_tab_my, R.string.item_tab_more};

    /**
     * Index of item_tab_more in TITLES; if TITLES is reordered, this must follow or the mark moves
     * to another tab.
     */
    private static final int MARK_POSITION = 3;

    private Context context;

    /**
     * Zero by default, so the first tab starts highlighted.
     */
    public int activePosition;

    /**
     * False until setOnceMark(true) is called; no tab shows the mark before that.
     */
    private boolean onceMark;

    public TabItemAdapter(Context context) {
        this.context = context;
    }

    public final void setOnceMark(boolean onceMark) {
        this.onceMark = onceMark;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return context.getString(TITLES[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        }
        TextView indicatorText = ButterKnife.findById(convertView, R.id.indicator_text);
        ImageView indicatorImage = ButterKnife.findById(convertView, R.id.indicator_image);
        indicatorText.setText(TITLES[position]);
        indicatorText.setTextColor(context.getResources().getColor(
                position == activePosition ? R.color.theme : R.color.primary_text));
        indicatorImage.setVisibility(onceMark && position == MARK_POSITION ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
