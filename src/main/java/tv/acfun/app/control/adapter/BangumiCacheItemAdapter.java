/*
 * Feeds a list of videos to a picker and draws each row in one of four states. A row is disabled
 * when its video's vid is in unavailableIds or cachedIds. Any other row can be selected:
 * setSelected adds or removes its position in selectedIds, up to 13 entries. The three sets are
 * public so callers can fill them and read the selection, and getView reads them on each draw.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Video;

/**
 * 番剧缓存-条目适配器
 */
public class BangumiCacheItemAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 数据源
     */
    private List<Video> videos;
    
    /**
     * 临时选择
     */
    public Set<Integer> selectedIds;
    
    /**
     * 已经缓存
     */
    public Set<Integer> cachedIds;

    /**
     * 暂不可用
     */
    public Set<Integer> unavailableIds;

    /**
     * 构造适配器
     */
    public BangumiCacheItemAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
        // All three sets start empty, so every row is drawn white and enabled until a caller fills
        // them.
        this.selectedIds = new HashSet<>();
        this.cachedIds = new HashSet<>();
        this.unavailableIds = new HashSet<>();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    /**
     * 获取指定视频
     */
    public final Video getVideo(int position) {
        return videos.get(position);
    }
    
    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, which matches selectedIds, since that set also
        // holds positions rather than vids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses convertView and its ViewHolder tag when the list recycles a row. Every branch
        // below resets the background, text colour and enabled state, so nothing carries over from
        // the previous row.
        if (convertView == null) {
            // 加载布局
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_bangumi_video_cache, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        // 获取数据
        Video video = getVideo(position);

        // 获取视图
        ViewHolder vh = (ViewHolder) convertView.getTag();

        // 设置内容
        vh.videoText.setText(video.getTitle());
        // Unavailable is checked before cached, so a vid in both sets draws as unavailable. The
        // selection is consulted only when neither set matches. Example: if the video at position
        // 2 has vid 7, vid 7 is in cachedIds and position 2 is in selectedIds, the row draws green
        // and disabled.
        if (video != null && unavailableIds.contains(video.getVid())) {
            vh.videoText.setBackgroundResource(R.drawable.image_disable_card);
            vh.videoText.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setEnabled(false);
        } else if (video != null && cachedIds.contains(video.getVid())) {
            vh.videoText.setBackgroundResource(R.drawable.selector_card_green);
            vh.videoText.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setEnabled(false);
        } else if (isSelected(position)) {
            vh.videoText.setBackgroundResource(R.drawable.selector_card_theme);
            vh.videoText.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setEnabled(true);
        } else {
            vh.videoText.setBackgroundResource(R.drawable.selector_card_white);
            vh.videoText.setTextColor(context.getResources().getColor(R.color.primary_text));
            convertView.setEnabled(true);
        }
        return convertView;
    }

    /**
     * 视图
     */
    public static class ViewHolder {

        // view
        @InjectView(R.id.video_text)
        public TextView videoText;

        public ViewHolder(View source) {
            ButterKnife.inject(this, source);
        }
    }

    /**
     * 获取选择状态
     */
    public final boolean isSelected(int position) {
        return selectedIds.contains(position);
    }

    /**
     * 设置选择状态
     */
    public final void setSelected(int position, boolean selection) {
        // Removing a position that is not selected leaves the set unchanged.
        if (!selection) {
            // 取消选择
            selectedIds.remove(position);
        } else {
            // 最多选择13项
            if (selectedIds.size() < 13) {
                selectedIds.add(position);
            } else {
                ToastUtil.show(context, R.string.activity_bangumi_detail_cache_max);
            }
        }
        // Redraws in every case, including after the toast.
        notifyDataSetChanged();
    }
}
