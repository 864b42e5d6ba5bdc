/*
 * Lays a flat video list out as rows of up to four episode cards, where row r shows videos 4r to
 * 4r+3. Each card is coloured by selectedVid and highlightedVids and posts a click event carrying
 * its video. The owner fills videoList, highlightedVids and selectedVid, and must set groupCount
 * to match, because getCount reads only groupCount.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.model.bean.Video;

/**
 * 番剧视频-条目适配器: a bangumi's episodes, four cards a row. A tapped card posts an
 * OnItemClickEvent with its video through EventHelper.
 */
public class BangumiVideoItemAdapter extends BaseAdapter {

    /**
     * Order of the card views in a row; its length of four is the row width that getView uses.
     */
    private static final int[] CARD_IDS = {R.id.video_text_0, R.id.video_text_1, R.id.video_text_2, R.id.video_text_3};

    private Context context;

    /**
     * Vids cached on the device, shown green.
     */
    public Set<Integer> highlightedVids = new HashSet<Integer>();

    /**
     * The vid watched last, shown in the theme colour.
     */
    public int selectedVid;

    public List<Video> videoList = new ArrayList<Video>();

    /**
     * Rows of four cards; the owner sets it with videoList.
     */
    public int groupCount;

    public BangumiVideoItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return groupCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's videos as a subList view of videoList: with 10 videos, row 2 gives
        // indices 8 and 9. It uses a literal 4 rather than CARD_IDS.length.
        return videoList.subList(position * 4, Math.min(videoList.size(), position * 4 + 4));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bangumi_video, parent, false);
        }
        for (int i = 0; i < CARD_IDS.length; i++) {
            TextView card = (TextView) convertView.findViewById(CARD_IDS[i]);
            // For example, row 2, card 1 maps to video 2 * 4 + 1 = 9.
            int index = position * CARD_IDS.length + i;
            if (index >= videoList.size()) {
                // the last row keeps its empty places
                card.setVisibility(View.INVISIBLE);
                continue;
            }
            final Video video = videoList.get(index);
            card.setVisibility(View.VISIBLE);
            card.setText(video.getTitle());
            // selectedVid is tested first, so a watched video that is also cached shows the theme
            // colour, not green.
            if (video.getVid() == selectedVid) {
                card.setBackgroundResource(R.drawable.selector_card_theme);
                card.setTextColor(context.getResources().getColor(R.color.white));
            } else if (highlightedVids.contains(video.getVid())) {
                card.setBackgroundResource(R.drawable.selector_card_green);
                card.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                card.setBackgroundResource(R.drawable.selector_card_white);
                card.setTextColor(context.getResources().getColor(R.color.primary_text));
            }
            // The listener is set again on every bind because a recycled row still carries the
            // listener for the video it showed before.
            card.setOnClickListener(view -> EventHelper.getInstance().post(new BangumiVideoItemAdapter$OnItemClickEvent(video)));
        }
        return convertView;
    }
}
