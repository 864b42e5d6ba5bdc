/*
 * Shows one bangumi's details and episode list. initLayoutHolder takes the bangumi id from the
 * launching intent and checks the database for a cached copy and a favourite. onPostCreate
 * requests fresh info, and its callback fills the screen through showBangumi and stores the data
 * with saveBangumi. onResume marks finished downloads and the last watched video, then registers
 * for video tap events until onPause. A tap, or the video named by an external launch, opens a
 * player and records history.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.BangumiCategoryItemAdapter;
import tv.acfun.app.control.adapter.BangumiVideoItemAdapter;
import tv.acfun.app.control.adapter.BangumiVideoItemAdapter$OnItemClickEvent;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.StringUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.External;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.module.download.Downloadable;

public class BangumiDetailActivity extends BaseActivity {

	/**
	 * Set in initLayoutHolder; it is -1 when a recommend id is not a plain number.
	 */
	int bangumiId;

	/**
	 * Stays 0 unless an external extra was given, and 0 means no video is opened automatically.
	 */
	int externalVid;

	@InjectView(R.id.cache_video_list)
	public ListView videoList;
	@InjectView(R.id.favourite_image)
	public ImageView favouriteImage;
	@InjectView(R.id.favourite_image_selected)
	public ImageView favouriteSelectedImage;

	@InjectView(R.id.comment_text)
	public TextView commentText;

	BangumiDetailActivity$HeaderView headerView;

	TextView updateText;
	ProgressBar loadingProgress;
	BangumiVideoItemAdapter videoAdapter;
	BangumiCategoryItemAdapter categoryAdapter;

	/**
	 * True only when both a video row and a bangumi row with this id were found at startup.
	 */
	boolean cachedInDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bangumi_detail);
	}

	@Override
	protected final void initLayoutHolder(Bundle savedInstanceState) {
		super.initLayoutHolder(savedInstanceState);
		Bangumi bangumi = (Bangumi) getIntent().getExtras().get("bangumi");
		External external = (External) getIntent().getExtras().get("external");
		Recommend recommend = (Recommend) getIntent().getExtras().get(
				"recommend");

		// The extras are tried in the order bangumi, external, recommend, and the first one
		// present wins.
		if (bangumi != null) {
			bangumiId = bangumi.getBid();
		} else if (external != null) {
			bangumiId = external.getBid();
			externalVid = external.getVid();
		} else {
			String bid = recommend.getBid();
			// For example "123" gives 123, while "", "12a" or "-5" give -1, because isDigitsOnly
			// rejects the minus sign.
			bangumiId = !TextUtils.isEmpty(bid) && TextUtils.isDigitsOnly(bid) ? Integer.valueOf(bid) : -1;
		}

		List<Video> cachedVideoList = DBHelper.getInstance().findAll(
				Selector.from(Video.class).where("bid", "=", bangumiId).limit(1));
		List<Bangumi> cachedBangumiList = DBHelper.getInstance().findAll(
				Selector.from(Bangumi.class).where("bid", "=", bangumiId).limit(1));
		cachedInDb = cachedVideoList.size() > 0 && cachedBangumiList.size() > 0;

		videoAdapter = new BangumiVideoItemAdapter(getApplicationContext());

		// With no favourite row for this id the plain icon shows; any row shows the selected icon
		// instead.
		if (DBHelper.getInstance()
				.findAll(
						Selector.from(Favourite.class).where("bid", "=", bangumiId)
								.limit(1)).size() == 0) {
			favouriteImage.setVisibility(View.VISIBLE);
			favouriteSelectedImage.setVisibility(View.GONE);
		} else {
			favouriteImage.setVisibility(View.GONE);
			favouriteSelectedImage.setVisibility(View.VISIBLE);
		}

		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ApiHelper helper = ApiHelper.getInstance(getApplicationContext());
		helper.request(requestTag, helper.domainHelper.getRootUrl()
				+ "/apiserver2/special/info?specialId=" + bangumiId,
				new BangumiDetailActivity$ExtVideosCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		List<Downloadable> downloadableList = DBHelper
				.getInstance()
				.findAll(
						Selector.from(Downloadable.class)
								.where("bid", "=", bangumiId)
								.and("status", "=", "FINISH"));
		if (downloadableList != null && downloadableList.size() > 0) {
			List<Integer> vids = new ArrayList<Integer>();
			for (Downloadable downloadable : downloadableList) {
				vids.add(downloadable.videoId);
			}
			// Videos whose downloads have status FINISH are highlighted in the list.
			videoAdapter.highlightedVids.addAll(vids);
		}
		History history = DBHelper.getInstance().findFirst(
				Selector.from(History.class).where("bid", "=", bangumiId));
		if (history != null) {
			// onItemClickEvent saves a history row on every play, and the first row found for this
			// bangumi marks the selected video.
			videoAdapter.selectedVid = history.getVid();
		}
		videoAdapter.notifyDataSetChanged();

		// Because the screen is registered only while resumed, taps sent through the bus arrive
		// only when it is in front.
		EventHelper.getInstance().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventHelper.getInstance().unregister(this);
	}

	void showBangumi(Bangumi bangumi, List<Video> videos) {
		// Null or empty data leaves the screen as it is.
		if (bangumi != null && videos != null && videos.size() != 0) {
			// The adapter is detached because ListView on older platforms accepts a header only
			// before an adapter is set. The header is built once and refilled on later loads.
			videoList.setAdapter(null);
			if (headerView == null) {
				headerView = new BangumiDetailActivity$HeaderView(this,
						getApplicationContext(), bangumi);
				videoList.addHeaderView(headerView);
			} else {
				headerView.bangumi = bangumi;
				headerView.fillViews();
			}
			videoList.setAdapter(videoAdapter);

			// With 9 videos the group count below is 9 / 4 + 1 = 3; with 8 videos it is 2.
			videoAdapter.videoList = videos;
			// one group per four videos, rounded up
			videoAdapter.groupCount = videos.size() % 4 == 0 ? videos
					.size() / 4 : videos.size() / 4 + 1;
			videoAdapter.notifyDataSetChanged();
			// The header's fillViews set loadingProgress and updateText on the activity.
			loadingProgress.setVisibility(View.GONE);
			commentText.setText(StringUtil.formatCount(bangumi
					.getCommentCount()));
			updateText.setText(getString(
					R.string.activity_bangumi_detail_update,
					UnitUtil.formatDate("yyyy-MM-dd",
							bangumi.getLastTime())));
		}
	}

	void saveBangumi(Bangumi bangumi, List<Video> videos) {
		List<Video> dbVideoList = new ArrayList<Video>();
		for (int i = 0; i < videos.size(); i++) {
			Video video = videos.get(i);
			// Each video's list position is stored as its order, and its bid is set to this
			// screen's id.
			video.setOrder(i);
			video.setBid(bangumiId);
			dbVideoList.add(video);
		}
		DBHelper.getInstance().save(bangumi);
		DBHelper.getInstance().saveAll(dbVideoList);
		int bid = bangumi.getBid();
		List<Category> categoryList = bangumi.getCategories();
		List<Category> dbCategoryList = new ArrayList<Category>();
		if (categoryList != null && categoryList.size() > 0) {
			for (Category category : categoryList) {
				// Categories with display 1 get this bangumi's bid and an id such as "12-5" for
				// bid 12 and cid 5; all others are collected for removal.
				if (category.getDisplay() == 1) {
					category.setBid(bid);
					category.setId(bid + "-" + category.getCid());
				} else {
					dbCategoryList.add(category);
				}
			}
		}
		// only displayed categories are stored
		if (categoryList != null) {
			// removeAll edits the list obtained from getCategories, not a new list.
			categoryList.removeAll(dbCategoryList);
			DBHelper.getInstance().saveAll(categoryList);
		}
	}

	void playExternalVideo() {
		List<Video> videos = videoAdapter.videoList;
		if (externalVid != 0) {
			for (Video video : videos) {
				if (video.getVid() == externalVid) {
					// The first matching video opens through the same path as a tap, so history is
					// saved too; with no match nothing happens.
					onItemClickEvent(new BangumiVideoItemAdapter$OnItemClickEvent(video));
					return;
				}
			}
		}
	}

	void showLoading() {
		layoutHolder.showLoading();
	}

	void showError() {
		layoutHolder.showEmpty();
	}

	void showContent() {
		layoutHolder.showContent();
	}

	@Subscribe
	public void onItemClickEvent(BangumiVideoItemAdapter$OnItemClickEvent event) {
		Video video = event.video;
		String url = video.getUrl();
		Bundle bundle = new Bundle();
		bundle.putSerializable("video", video);
		// Videos with no url open in PlayerActivity, and those with one open in PlayerWebActivity.
		if (TextUtils.isEmpty(url)) {
			IntentHelper.startSlideActivity(this, PlayerActivity.class, bundle);
		} else {
			IntentHelper.startSlideActivity(this, PlayerWebActivity.class,
					bundle);
		}

		// History is saved after the player starts, using the video's own bid and the current
		// time.
		History history = new History();
		history.setBid(video.getBid());
		history.setVid(video.getVid());
		history.setLastTime(new Date());
		DBHelper.getInstance().save(history);
	}

}
