/*
 * Holds the text view of one feedback row; itemText is package-private and the constructor has
 * ButterKnife fill it from the view.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class FeedbackItemAdapter$ViewHolder {
	@InjectView(R.id.item_text)
    TextView itemText;

	public FeedbackItemAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
