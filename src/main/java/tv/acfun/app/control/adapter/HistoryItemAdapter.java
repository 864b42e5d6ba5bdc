/*
 * Lists History entries from the caller's list. For each entry it shows the bangumi title, a 3x4
 * cover loaded through ImageHelper, and a record line built from the video title.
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
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.History;

public class HistoryItemAdapter extends BaseAdapter {
	private Context context;
	private List<History> histories;

	public HistoryItemAdapter(Context context, List<History> histories) {
		this.context = context;
		this.histories = histories;
	}

	@Override
	public int getCount() {
		return histories.size();
	}

	public final History getHistory(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getHistory(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryItemAdapter$ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_history, parent, false);
			holder = new HistoryItemAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HistoryItemAdapter$ViewHolder) convertView.getTag();
		}
		final History history = this.getHistory(position);
		Bangumi bangumi = history.getBangumi();
		// With no video the record line is cleared rather than left over from a recycled row;
		// otherwise the video title goes into the item_history_record format string.
		if (history.getVideo() == null) {
			holder.recordText.setText("");
		} else {
			holder.recordText.setText(context.getString(
					R.string.item_history_record, history.getVideo()
							.getTitle()));
		}

		// A missing bangumi gives an empty title and the image_error_3x4 placeholder, so the row
		// does not keep the previous entry's title and cover.
		if (bangumi == null) {
			holder.titleText.setText("");
			holder.coverImage.setImageResource(R.drawable.image_error_3x4);
		} else {
			holder.titleText.setText(bangumi.getTitle());
			ImageHelper.getInstance(context).display(
					ImageHelper.ImageType.TYPE_3X4, bangumi.getCover(),
					holder.coverImage);
		}
		return convertView;
	}
}
