/*
 * Receives bangumi details loaded for a FavouriteItemAdapter. It attaches each bangumi to the
 * favourite with the same bid, saves all of them through DBHelper and asks the adapter to redraw.
 */
package tv.acfun.app.control.adapter;

import java.util.List;

import tv.acfun.app.model.api.BangumisCallback;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.db.DBHelper;

class FavouriteItemAdapter$ExtBangumisCallback extends BangumisCallback {
	// Attaches the loaded bangumis to the matching favourites and stores them
	@Override
	public final void onBangumisLoaded(List<Bangumi> bangumis) {
		super.onBangumisLoaded(bangumis);
		for (Bangumi bangumi : bangumis) {
			// Only the first favourite with a matching bid gets the bangumi, and a later favourite
			// with the same bid keeps its old value.
			for (Favourite favourite : adapter.favourites) {
				if (favourite.getBid() == bangumi.getBid()) {
					favourite.setBangumi(bangumi);
					break;
				}
			}
		}
		DBHelper.getInstance().saveAll(bangumis);
		adapter.notifyDataSetChanged();
	}
	
	final FavouriteItemAdapter adapter;

	FavouriteItemAdapter$ExtBangumisCallback(FavouriteItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
