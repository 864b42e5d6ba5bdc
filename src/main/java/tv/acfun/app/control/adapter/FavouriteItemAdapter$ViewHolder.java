/*
 * Holds the title, update and record texts plus the cover, new and finish images of one favourite
 * row, and the constructor has ButterKnife fill all six fields from the inflated view.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class FavouriteItemAdapter$ViewHolder {
	@InjectView(R.id.title_text)
    public TextView titleText;
	@InjectView(R.id.update_text)
    public TextView updateText;
	@InjectView(R.id.record_text)
    public TextView recordText;
	@InjectView(R.id.cover_image)
    public ImageView coverImage;
	@InjectView(R.id.new_image)
    public ImageView newImage;
	@InjectView(R.id.finish_image)
    public ImageView finishImage;

	public FavouriteItemAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
