/*
 * Feeds a sticky-header grid with the week's bangumis. Each cell shows cover, title and latest
 * episode, and each run of cells with the same getWeek value shares one header naming the weekday.
 * The constructor sorts the caller's list in place by week, which makes those runs contiguous.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.model.bean.Bangumi;

/**
 * 连载-条目适配器: the week's bangumis under a sticky header for each day.
 */
public class SerialItemAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    private Context context;

    /**
     * This is the caller's own list, reordered by the constructor; changes made to it later are
     * not re-sorted.
     */
    private List<Bangumi> bangumis;

    public SerialItemAdapter(Context context, List<Bangumi> bangumis) {
        this.context = context;
        this.bangumis = bangumis;
        // the grid puts neighbours with the same header id under one header
        bangumis.sort((first, second) -> first.getWeek() - second.getWeek());
    }

    @Override
    public int getCount() {
        return bangumis.size();
    }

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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serial, parent, false);
        }
        Bangumi bangumi = getBangumi(position);
        ((TextView) convertView.findViewById(R.id.title_text)).setText(bangumi.getTitle());
        ((TextView) convertView.findViewById(R.id.update_text)).setText(
                context.getString(R.string.item_bangumi_online_update, bangumi.getLastTitle()));
        ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_3X4, bangumi.getCover(), (ImageView) convertView.findViewById(R.id.cover_image));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The week value itself is the header id. Weeks 3, 1, 3 sort to 1, 3, 3 and give two
        // headers, one over a single cell and one over two.
        return getBangumi(position).getWeek();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serial_stick, parent, false);
        }
        // The arrays are indexed from 0 and the week from 1, so week 1 reads entry 0 of weekday_zh
        // and weekday_en. A week below 1 or beyond the arrays throws
        // ArrayIndexOutOfBoundsException.
        int day = getBangumi(position).getWeek() - 1;
        ((TextView) convertView.findViewById(R.id.weekday_zh_text)).setText(
                context.getResources().getStringArray(R.array.weekday_zh)[day]);
        ((TextView) convertView.findViewById(R.id.weekday_en_text)).setText(
                context.getResources().getStringArray(R.array.weekday_en)[day]);
        return convertView;
    }
}
