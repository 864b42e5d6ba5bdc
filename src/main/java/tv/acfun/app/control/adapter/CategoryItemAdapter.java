/*
 * Feeds a grid of categories in which each cell shows a title and a square cover loaded through
 * ImageHelper. The column count comes from a resource. The column width is derived from the
 * parent's width on the first getView that yields a positive value, and is then reused for every
 * cover.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.control.util.ViewUtil;
import tv.acfun.app.model.bean.Category;

public class CategoryItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference. getCount and getCategory read it on each call, so it must not be null.
     */
    private List<Category> categories;
    // 列宽
    private int columnWidth;
    // 列数
    private int columnCount;

    public CategoryItemAdapter(Context context, List<Category> categories) {
        super();
        this.context = context;
        this.categories = categories;
        columnCount = context.getResources()
                .getInteger(R.integer.category_column_count);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public final Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Subtracts the gaps between columns, 16dp each, and splits the rest evenly. For example,
        // with width 1000px, 3 columns and a 32px gap: (1000 - 2*32)/3 = 312. If the parent is not
        // laid out yet the result is not positive, so the next call computes it again.
        if (columnWidth <= 0) {
            columnWidth = (parent.getWidth() - (columnCount - 1)
                    * UnitUtil.dpToPx(context, 16.0F))
                    / columnCount;
        }
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_category, parent, false);
            convertView.setTag(new CategoryItemAdapter$ViewHolder(convertView));
        }
        Category category = getCategory(position);
        // The cover is resized to columnWidth at ratio 1.0 before the image is displayed, which
        // keeps every cell's cover square at the column width.
        CategoryItemAdapter$ViewHolder holder = (CategoryItemAdapter$ViewHolder) convertView.getTag();
        holder.titleText.setText(category.getTitle());
        // 设置封面图宽高
        ViewUtil.resizeByRatio(holder.coverImage, columnWidth, 1.0f);
        // 显示封面图
        ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_1X1,
                category.getCover(), holder.coverImage);
        return convertView;
    }
}
