/*
 * Shows a list of bangumi entries, each with its title, last-title text, cover image and finish
 * image. The list field is public and kept by reference, so callers can change it and then notify
 * the adapter. Rows are inflated once and reused through the ViewHolder in their tag. Covers load
 * through the shared ImageHelper instance.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.model.bean.Bangumi;

/**
 * 番剧在线-条目适配器
 */
public class BangumiOnlineItemAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 数据源
     */
    public List<Bangumi> bangumis;

    /**
     * 构造适配器
     */
    public BangumiOnlineItemAdapter(Context context, List<Bangumi> bangumis) {
        this.context = context;
        this.bangumis = bangumis;
    }

    @Override
    public int getCount() {
        return bangumis.size();
    }

    /**
     * 获取指定番剧
     */
    public final Bangumi getBangumi(int position) {
        return bangumis.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBangumi(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row keeps its ViewHolder tag, so only new rows are inflated and have their
        // views looked up.
        if (convertView == null) {
            // 加载布局
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_bangumi, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        // 获取数据
        Bangumi bangumi = getBangumi(position);

        // 获取视图
        ViewHolder vh = (ViewHolder) convertView.getTag();

        // 设置内容
        vh.titleText.setText(bangumi.getTitle());
        // Any non-zero status shows the finish image and zero hides it; for example, status 2
        // shows it. Setting visibility in both cases stops a recycled row from keeping the
        // previous entry's marker.
        vh.finishImage.setVisibility(bangumi.getStatus() != 0 ? View.VISIBLE : View.GONE);
        // The string resource is formatted with the entry's last title as its argument.
        vh.updateText.setText(context.getString(R.string.item_bangumi_online_update, bangumi.getLastTitle()));
        // Requests the cover with TYPE_3X4 into the row's ImageView on every bind, so a reused row
        // is given this entry's cover.
        ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_3X4, bangumi.getCover(), vh.coverImage);
        return convertView;
    }

    /**
     * 视图
     */
    public static class ViewHolder {

        // view
        @InjectView(R.id.title_text)
        public TextView titleText;
        @InjectView(R.id.update_text)
        public TextView updateText;
        @InjectView(R.id.cover_image)
        public ImageView coverImage;
        @InjectView(R.id.finish_image)
        public ImageView finishImage;

        public ViewHolder(View source) {
            ButterKnife.inject(this, source);
        }
    }
}
