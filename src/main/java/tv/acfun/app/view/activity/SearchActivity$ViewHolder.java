/*
 * Holds the views of the drop-down header: sort, content and channel selectors, each made of a
 * layout, a label and an arrow image. The activity's listeners read these fields to change labels,
 * colors and arrows.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

class SearchActivity$ViewHolder {

	@InjectView(R.id.order_by_select)
	RelativeLayout orderBySelectLayout;
	@InjectView(R.id.order_by_text)
	TextView orderByText;
	@InjectView(R.id.order_by_image)
	ImageView orderByArrow;
	@InjectView(R.id.search_content_select)
	RelativeLayout searchContentSelect;
	@InjectView(R.id.search_content_text)
	TextView searchContentText;
	@InjectView(R.id.search_content_image)
	ImageView searchContentArrow;
	@InjectView(R.id.search_channel_select)
	RelativeLayout searchChannelSelect;
	@InjectView(R.id.search_channel_text)
	TextView searchChannelText;
	@InjectView(R.id.search_channel_image)
	ImageView searchChannelImage;
	final SearchActivity activity;

	public SearchActivity$ViewHolder(SearchActivity activity, View view) {
		super();
		this.activity = activity;
		// Binds against the header view passed in rather than the activity, since the header is
		// inflated separately; the fields are set once the constructor returns.
		ButterKnife.inject(this, view);
	}
}
