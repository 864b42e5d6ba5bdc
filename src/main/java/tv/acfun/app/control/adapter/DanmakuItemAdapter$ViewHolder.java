/*
 * Holds the text view of one danmaku row, and the constructor has ButterKnife fill itemText from
 * the inflated view, so the row layout must contain item_text.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class DanmakuItemAdapter$ViewHolder {
	@InjectView(R.id.item_text)
    public TextView itemText;

	public DanmakuItemAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
