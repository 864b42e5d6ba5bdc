/*
 * Shows one row per BangumiTask with cover, title, a status line and a check mark; tapping the
 * mark adds or removes the task's bid in selectedBids and redraws the list. The owner assigns
 * tasks and reads the choice through getSelectedBids. After deleting, it calls removeBids and
 * refreshes the list itself. In the downloading state the progress line is summed at bind time
 * from every Downloadable row of that bangumi in the database.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.util.StringUtil;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.Downloadable;

/**
 * Lists bangumi download tasks with their status and a check mark for multi-selection.
 * selectedBids holds bangumi ids, not row positions.
 */
public class CacheBangumiItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the bids the user chose. It is kept across rebinds, so a row's mark follows its task
     * rather than its position, and every change made here locks on the set itself.
     */
    public Set<Integer> selectedBids;
    /**
     * Null until the owner assigns it; until then getCount reports an empty list.
     */
    public List<BangumiTask> tasks;

    public CacheBangumiItemAdapter(Context context) {
        this.context = context;
        this.selectedBids = new HashSet<Integer>();
    }

    @Override
    public int getCount() {
        return tasks == null ? 0 : tasks.size();
    }

    public final BangumiTask getTask(int position) {
        return tasks == null ? null : tasks.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cache_bangumi, parent, false);
            // The holder is created only when a row is inflated, and it travels with the view
            // through recycling.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final BangumiTask task = getTask(position);
        Bangumi bangumi = task.getBangumi();
        holder.titleText.setText(bangumi == null ? "" : bangumi.getTitle());
        // A task without a bangumi gets an empty title and a null image source.
        ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_3X4, bangumi == null ? null : bangumi.getCover(), holder.coverImage);

        String status = task.getStatus();
        // Gray stays for pause, error and wait; only finished and downloading pick their own
        // colour.
        int color = R.color.gray;
        if (BangumiTask.STATUS_FINISH.equals(status)) {
            holder.progressText.setText(R.string.item_cache_bangumi_complete);
            color = R.color.green;
        } else if (BangumiTask.STATUS_PAUSE.equals(status)) {
            holder.progressText.setText(R.string.item_cache_bangumi_pause);
        } else if (BangumiTask.STATUS_ERROR.equals(status)) {
            holder.progressText.setText(R.string.item_cache_bangumi_error);
        } else if (BangumiTask.STATUS_WAIT.equals(status)) {
            holder.progressText.setText(R.string.item_cache_bangumi_wait);
        } else {
            // downloading: the bytes of all the bangumi's videos
            long downloadSize = 0, totalSize = 0;
            // Any status other than the four above counts as downloading. Two videos at 30 of 100
            // MB and 50 of 100 MB give 80 MB / 200 MB, each side formatted by
            // StringUtil.formatFileSize.
            for (Downloadable downloadable : DBHelper.getInstance().<Downloadable>findAll(
                    Selector.from(Downloadable.class).where("bid", "=", task.getBid()))) {
                downloadSize += downloadable.downloadSize;
                totalSize += downloadable.totalSize;
            }
            holder.progressText.setText(StringUtil.formatFileSize(downloadSize) + "/" + StringUtil.formatFileSize(totalSize));
            color = R.color.theme;
        }
        holder.progressText.setTextColor(context.getResources().getColor(color));

        boolean checked = selectedBids.contains(task.getBid());
        // Exactly one of the two images is visible, and the visible one's listener flips the
        // state.
        holder.checkOn.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.checkOff.setVisibility(checked ? View.GONE : View.VISIBLE);
        holder.checkOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synchronized (selectedBids) {
                    selectedBids.remove(task.getBid());
                }
                // notifyDataSetChanged rebinds the visible rows, which redraws this row's check
                // images from selectedBids.
                notifyDataSetChanged();
            }
        });
        holder.checkOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synchronized (selectedBids) {
                    selectedBids.add(task.getBid());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Returns the live set, not a copy, so later taps change what the caller holds.
     */
    public final Collection<Integer> getSelectedBids() {
        return selectedBids;
    }

    /**
     * Drops the tasks and their selection; callers refresh the list.
     */
    public final void removeBids(ArrayList<Integer> bids) {
        // With no tasks the method returns before touching selectedBids, so the given bids stay
        // selected.
        if (tasks == null) {
            return;
        }
        // Matches are collected first and removed afterwards, because removing from tasks inside
        // its for-each loop would throw ConcurrentModificationException.
        List<BangumiTask> removes = new ArrayList<BangumiTask>();
        for (BangumiTask task : tasks) {
            if (bids.contains(task.getBid())) {
                removes.add(task);
            }
        }
        tasks.removeAll(removes);
        synchronized (selectedBids) {
            selectedBids.removeAll(bids);
        }
    }

    /**
     * Caches the five child views found once per inflated row, so binding does no lookups.
     */
    static class ViewHolder {
        final ImageView coverImage;
        final TextView titleText;
        final TextView progressText;
        final ImageView checkOn;
        final ImageView checkOff;

        ViewHolder(View view) {
            coverImage = (ImageView) view.findViewById(R.id.cover_image);
            titleText = (TextView) view.findViewById(R.id.title_text);
            progressText = (TextView) view.findViewById(R.id.progress_text);
            checkOn = (ImageView) view.findViewById(R.id.check_on_image);
            checkOff = (ImageView) view.findViewById(R.id.check_off_image);
        }
    }
}
