/*
 * Lists downloads as rows with a title, a percentage bar, a status text and a selectable check
 * mark. getView fills each row from a Downloadable, loads its Video from the database the first
 * time it is needed, and keeps that Video on the Downloadable. Selection is held in selectedIds,
 * keyed by video id. Row holders read that set under its lock, and removeDownloads drops the rows
 * and their ids together. Callers assign downloads directly. A null list counts as empty.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.util.StringUtil;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.Downloadable;

public class CacheVideoItemAdapter extends BaseAdapter {

    private Context context;
    public Set<Integer> selectedIds;// 随着点击事件更新被选中状态
    /**
     * Public and not set by the constructor. getCount reports zero rows while it is null.
     */
    public List<Downloadable> downloads;

    public CacheVideoItemAdapter(Context context) {
        super();
        this.context = context;
        this.selectedIds = new HashSet<Integer>();
    }

    @Override
    public int getCount() {
        return downloads == null ? 0 : downloads.size();
    }

    @Override
    public Object getItem(int position) {
        return getDownloadable(position);
    }

    /**
     * Returns null when downloads is null. Otherwise List.get throws for an out-of-range position.
     */
    public final Downloadable getDownloadable(int position) {
        return downloads == null ? null : downloads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Downloadable downloadable = getDownloadable(position);
        // A holder is built only for a freshly inflated view. A recycled view keeps its holder,
        // and the holder's videoId is reassigned further down.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cache_video, parent, false);
            convertView.setTag(new CacheVideoItemAdapter$ViewHolder(this, convertView, downloadable.videoId));
        }
        CacheVideoItemAdapter$ViewHolder viewHolder = (CacheVideoItemAdapter$ViewHolder) convertView.getTag();

        // With no download, only the progress text is cleared before the view is returned.
        if (downloadable == null) {
            LogHelper.warn("CacheVideoItemAdapter", "downloadable null when getView");
            viewHolder.progressText.setText("");
        } else {
            Video video = downloadable.video;
            // Looks the video up by vid once and stores it on the Downloadable, so later binds
            // skip the query unless the lookup found nothing.
            if (video == null) {
                video = DBHelper.getInstance().findFirst(
                        Selector.from(Video.class).where("vid", "=", downloadable.videoId));
                downloadable.video = video;
            }
            if (video == null) {
                LogHelper.warn("CacheVideoItemAdapter", "video null when getView,downloadable:" + downloadable);
                // A recycled row must not keep the previous row's title, progress and video.
                viewHolder.infoText.setText("");
                viewHolder.progressText.setText("");
                viewHolder.cacheProgress.setProgress(0);
                // videoId must be set before updateCheckState so the check mark reflects this row
                // and not the one the view last showed.
                viewHolder.videoId = downloadable.videoId;
                viewHolder.updateCheckState();
                return convertView;
            }

            viewHolder.infoText.setText(video.getTitle());
            // Reset to 0 first so a row whose totalSize is 0 does not keep the bar value of the
            // row this view last showed.
            viewHolder.cacheProgress.setProgress(0);
            viewHolder.videoId = downloadable.videoId;
            viewHolder.updateCheckState();

            // Skipping 0 avoids dividing by zero, and 100L does the multiply in long arithmetic.
            // For example, 30,000,000 of 120,000,000 bytes gives 25.
            if (downloadable.totalSize != 0) {
                viewHolder.cacheProgress.setProgress((int) (downloadable.downloadSize * 100L / downloadable.totalSize));
            }

            // Each status is compared with the constant first, so a null or unknown status matches
            // no branch and leaves the progress text and colour as they were.
            if ("FINISH".equals(downloadable.status)) {
                // 缓存完毕
                viewHolder.progressText.setText(R.string.item_cache_bangumi_complete);
                viewHolder.progressText.setTextColor(context.getResources().getColor(R.color.green));
                // A finished download shows a full bar whatever its byte counts say.
                viewHolder.cacheProgress.setProgress(100);

            } else if ("PAUSE".equals(downloadable.status)) {
                // 暂停
                viewHolder.progressText.setText(R.string.item_cache_bangumi_pause);
                viewHolder.progressText.setTextColor(context.getResources().getColor(R.color.gray));

            } else if ("ERROR".equals(downloadable.status)) {
                // 缓存出错
                viewHolder.progressText.setText(R.string.item_cache_bangumi_error);
                viewHolder.progressText.setTextColor(context.getResources().getColor(R.color.gray));

            } else if ("WAIT".equals(downloadable.status)) {
                // 等待缓存
                viewHolder.progressText.setText(R.string.item_cache_bangumi_wait);
                viewHolder.progressText.setTextColor(context.getResources().getColor(R.color.gray));

            } else if ("DOWNLOADING".equals(downloadable.status)) {
                // 缓存中
                viewHolder.progressText.setText(video.getTitle() + " "
                        + StringUtil.formatFileSize(downloadable.downloadSize) + "/"
                        + StringUtil.formatFileSize(downloadable.totalSize));
                // While downloading, the text reads the title followed by downloaded/total, each
                // formatted by StringUtil.formatFileSize.
                viewHolder.progressText.setTextColor(context.getResources().getColor(R.color.theme));
            }

        }

        return convertView;
    }

    /**
     * Matching downloads are gathered first and then removed together, because removing inside the
     * for-each would throw ConcurrentModificationException. The same ids are then removed from
     * selectedIds. If there are no downloads the method returns early and leaves selectedIds
     * untouched.
     */
    public final void removeDownloads(ArrayList<Integer> videoIds) {
        if (downloads == null || downloads.size() == 0) {
            return;
        }
        List<Downloadable> removes = new ArrayList<Downloadable>();

        for (Downloadable downloadable : downloads) {
            if (videoIds.contains(downloadable.videoId)) {
                removes.add(downloadable);
            }
        }
        downloads.removeAll(removes);

        synchronized (selectedIds) {
            // Ids in the list that are absent from the set, or repeated, have no effect.
            selectedIds.removeAll(videoIds);
        }
    }

    /**
     * Returns the live set, not a copy. The lock covers only reading the reference, so a caller
     * that later iterates the result does so outside the lock.
     */
    public final Collection<Integer> getSelectedIds() {
        Collection<Integer> ids;
        synchronized (selectedIds) {
            ids = selectedIds;
        }
        return ids;
    }
}
