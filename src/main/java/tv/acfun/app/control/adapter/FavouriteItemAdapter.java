/*
 * Lists the caller's favourites and, when constructed, fetches their bangumi details in one
 * request. The constructor joins every bid into a comma-separated list and hands it to ApiHelper
 * with a FavouriteItemAdapter$ExtBangumisCallback. That callback later sets the bangumi on
 * matching favourites in this same list and calls notifyDataSetChanged. Until then getView draws
 * rows that have no bangumi as empty text with a placeholder cover.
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
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;

public class FavouriteItemAdapter extends BaseAdapter {
	/**
	 * A single tag object shared by every instance and passed with each update request.
	 */
	private static final Object requestTag = new Object();
	private Context context;
	/**
	 * Package-private so the callback can reach the favourites it updates; the adapter keeps the
	 * caller's list itself, not a copy.
	 */
	List<Favourite> favourites;

	public FavouriteItemAdapter(Context context, List<Favourite> favourites) {
		this.context = context;
		this.favourites = favourites;
		// Comma-separated bangumi ids, with a leading comma that is cut off below
		String bids = "";
		for (Favourite favourite : favourites) {
			bids += "," + favourite.getBid();
		}

		// Example: bids 12 and 34 build ",12,34", which is sent as "12,34"; an empty favourites
		// list leaves bids empty and sends no request.
		if (bids.length() > 0) {
			ApiHelper apiHelper = ApiHelper.getInstance(context);
			apiHelper.loadSpecialUpdate(requestTag, bids.substring(1),
					new FavouriteItemAdapter$ExtBangumisCallback(this));
		}

	}

	@Override
	public int getCount() {
		return favourites.size();
	}

	public final Favourite getFavourite(int position) {
		return favourites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getFavourite(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavouriteItemAdapter$ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_favourite, parent, false);
			holder = new FavouriteItemAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FavouriteItemAdapter$ViewHolder) convertView.getTag();
		}
		final Favourite favourite = this.getFavourite(position);
		Bangumi bangumi = favourite.getBangumi();
		History history = favourite.getHistory();
		// The new badge takes precedence, and the finish badge appears only when there is no new
		// content and the bangumi status is nonzero. Every branch sets both images because a
		// recycled row keeps its previous visibility.
		if (favourite.isHasNew()) {
			holder.newImage.setVisibility(View.VISIBLE);
			holder.finishImage.setVisibility(View.GONE);
		} else if (bangumi != null && bangumi.getStatus() != 0) {
			holder.newImage.setVisibility(View.GONE);
			holder.finishImage.setVisibility(View.VISIBLE);
		} else {
			holder.newImage.setVisibility(View.GONE);
			holder.finishImage.setVisibility(View.GONE);
		}

		if (history != null && history.getVideo() != null) {
			holder.recordText.setText(context.getString(
					R.string.item_favourite_record, history.getVideo()
							.getTitle()));
		} else {
			holder.recordText.setText("");
		}

		if (bangumi == null) {
			holder.titleText.setText("");
			holder.updateText.setText("");
			holder.coverImage.setImageResource(R.drawable.image_error_3x4);
		} else {
			holder.titleText.setText(bangumi.getTitle());
			holder.updateText.setText(context.getString(
					R.string.item_favourite_update, bangumi.getLastTitle()));
			ImageHelper.getInstance(context).display(
					ImageHelper.ImageType.TYPE_3X4, bangumi.getCover(),
					holder.coverImage);
		}
		return convertView;
	}
}
