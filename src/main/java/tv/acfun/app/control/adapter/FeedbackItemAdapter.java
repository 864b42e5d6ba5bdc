/*
 * Shows the four fixed feedback categories as cards and highlights the row whose index equals
 * selected.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tv.acfun.animation.R;

public class FeedbackItemAdapter extends BaseAdapter {
	private Context context;
	/**
	 * String resource ids, one per row; getItem returns the id itself, not the text.
	 */
	private Integer[] labels = new Integer[] {
			R.string.item_feedback_error, R.string.item_feedback_resouce,
			R.string.item_feedback_function, R.string.item_feedback_other
	};
	/**
	 * Index of the highlighted row, which starts at the first row. Callers change it and then need
	 * notifyDataSetChanged for the cards to repaint. A value outside 0 to 3 highlights no row.
	 */
	public int selected = 0;

	public FeedbackItemAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedbackItemAdapter$ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_feedback, parent, false);
			holder = new FeedbackItemAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FeedbackItemAdapter$ViewHolder) convertView.getTag();
		}
		final Integer label = labels[position];
		holder.itemText.setText(label.intValue());
		// Both branches set the background and the text color, since a recycled view may still
		// carry the other style.
		if (position == selected) {
			holder.itemText.setBackgroundResource(R.drawable.image_theme_card);
			holder.itemText.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.itemText.setBackgroundResource(R.drawable.image_white_card);
			holder.itemText.setTextColor(context.getResources().getColor(R.color.primary_text));
		}

		return convertView;
	}
}
