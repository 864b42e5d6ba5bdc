/*
 * Shows one image for each file in the app's ac asset folder. The constructor lists that folder
 * once into paths, and getView opens and decodes the asset at a position each time a row is bound.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tv.acfun.animation.R;

public class EmotionItemAdapter extends BaseAdapter {
	private Context context;
	private List<String> paths;

	public EmotionItemAdapter(Context context) {
		this.context = context;
		paths = new ArrayList<String>();
		// If listing the folder fails, the error is only printed and paths stays empty, so the
		// adapter reports no rows.
		try {
			String[] files = context.getAssets().list("ac");
			for (String file : files) {
				paths.add("ac/" + file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	public final String getPath(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getPath(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmotionItemAdapter$ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_emotion, parent, false);
			holder = new EmotionItemAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (EmotionItemAdapter$ViewHolder) convertView.getTag();
		}
		// A failed open or decode is only printed, and the image view then keeps whatever drawable
		// the recycled row last showed.
		try {
			final String path = this.getPath(position);
			InputStream is = context.getAssets().open(path);
			Drawable drawable = Drawable.createFromStream(is, path);
			is.close();
			holder.emotionImage.setImageDrawable(drawable);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
