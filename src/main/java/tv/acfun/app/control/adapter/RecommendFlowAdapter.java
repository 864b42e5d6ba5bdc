package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.model.bean.Recommend;

/**
 * Recommends in a staggered grid: cover, title and subtitle.
 */
public class RecommendFlowAdapter extends BaseAdapter {

    private Context context;

    public List<Recommend> items = new ArrayList<Recommend>();

    public RecommendFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommned, parent, false);
        }
        Recommend recommend = items.get(position);
        ((TextView) convertView.findViewById(R.id.title_text)).setText(recommend.getTitle());
        ((TextView) convertView.findViewById(R.id.subtitle_text)).setText(recommend.getSubtitle());
        ImageHelper.getInstance(context).display(ImageHelper.ImageType.TYPE_2X1, recommend.getCover(),
                (ImageView) convertView.findViewById(R.id.cover_image));
        return convertView;
    }
}
