/*
 * Shows a user's name and uid as label and value rows built from two parallel arrays. titles holds
 * string resources, and contents holds the values read from the User once in the constructor.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.model.bean.User;

/**
 * 用户资料-条目适配器: one row per field of the user, its name then its value.
 */
public class UserItemAdapter extends BaseAdapter {

    private Context context;

    /**
     * Must stay the same length as contents, because getCount uses this array and getView indexes
     * both.
     */
    private int[] titles = {R.string.common_username, R.string.item_user_uid};

    private String[] contents;

    public UserItemAdapter(Context context, User user) {
        this.context = context;
        // The values are read and turned into text here, so a later change to the User object is
        // not shown.
        contents = new String[]{user.getUsername(), String.valueOf(user.getUid())};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the value, not the label.
        return contents[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user, parent, false);
        }
        ((TextView) ButterKnife.findById(convertView, R.id.title_text)).setText(titles[position]);
        ((TextView) ButterKnife.findById(convertView, R.id.content_text)).setText(contents[position]);
        return convertView;
    }
}
