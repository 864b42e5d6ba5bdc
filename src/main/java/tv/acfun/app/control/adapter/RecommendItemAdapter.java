/*
 * Binds each Recommend to a row with its title, subtitle and a wide cover loaded through
 * ImageHelper. The list is held by reference rather than copied, so pages the fragment appends
 * later become rows once the list is refreshed.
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

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.model.bean.Recommend;

/**
 * 推荐-条目适配器
 */
public class RecommendItemAdapter extends BaseAdapter {

    private Context context;

    /**
     * 数据源; RecommendFragment appends later pages to it.
     */
    public List<Recommend> recommendList;

    /**
     * recommendList must be non-null, because getCount calls size on it directly.
     */
    public RecommendItemAdapter(Context context, List<Recommend> recommendList) {
        this.context = context;
        this.recommendList = recommendList;
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    public final Recommend getRecommend(int position) {
        return recommendList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecommend(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is kept; each bind looks up the three views again with
            // ButterKnife.findById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommned, parent, false);
        }
        Recommend recommend = getRecommend(position);
        ((TextView) ButterKnife.findById(convertView, R.id.title_text)).setText(recommend.getTitle());
        ((TextView) ButterKnife.findById(convertView, R.id.subtitle_text)).setText(recommend.getSubtitle());
        ImageView coverImage = ButterKnife.findById(convertView, R.id.cover_image);
        ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_2X1, recommend.getCover(), coverImage);
        return convertView;
    }
}
