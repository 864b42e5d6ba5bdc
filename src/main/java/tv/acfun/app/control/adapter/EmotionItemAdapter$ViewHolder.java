/*
 * Holds the image view of one emotion row, and the constructor has ButterKnife fill emotionImage
 * from the inflated view, so the layout must contain emotion_image.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;

public class EmotionItemAdapter$ViewHolder {
	@InjectView(R.id.emotion_image)
    public ImageView emotionImage;

	public EmotionItemAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
