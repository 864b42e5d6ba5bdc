/*
 * Holds the three views of one history row, and the constructor has ButterKnife fill them from the
 * row view the adapter inflates.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class HistoryItemAdapter$ViewHolder {
	@InjectView(R.id.title_text)
    public TextView titleText;
	@InjectView(R.id.record_text)
    public TextView recordText;
	@InjectView(R.id.cover_image)
    public ImageView coverImage;

	public HistoryItemAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
