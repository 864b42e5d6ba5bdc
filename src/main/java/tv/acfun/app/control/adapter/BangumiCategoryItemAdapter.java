/*
 * Shows a list of categories with one title per row. The list passed in is kept by reference, so
 * changes to it show once the adapter is notified. Rows are inflated once and then reused through
 * the ViewHolder kept in each view's tag.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.model.bean.Category;

/**
 * 番剧分区-条目适配器
 */
public class BangumiCategoryItemAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 数据源
     */
    private List<Category> categories;

    /**
     * 构造适配器
     */
    public BangumiCategoryItemAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // Reads the current list size on every call, so the list passed to the constructor must
        // not be null.
        return categories.size();
    }

    /**
     * 获取指定分区
     */
    public final Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids follow the position, not the category, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its ViewHolder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            // 加载布局
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_bangumi_category, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        // 获取数据
        Category category = getCategory(position);

        // 获取视图
        ViewHolder vh = (ViewHolder) convertView.getTag();

        // 设置内容
        vh.titleText.setText(category.getTitle());
        return convertView;
    }

    /**
     * 视图
     */
    public static class ViewHolder {

        // view
        @InjectView(R.id.title_text)
        public TextView titleText;

        public ViewHolder(View source) {
            ButterKnife.inject(this, source);
        }
    }
}
