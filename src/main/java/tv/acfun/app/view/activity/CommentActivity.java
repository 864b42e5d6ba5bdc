/*
 * Shows a paged list of comments for the Bangumi passed in the intent extras and acts on single
 * comments. loadComments raises the page counter and requests that page; the first response goes
 * to FirstLoadCallback, which builds the adapter, and later pages go to ContinueLoadCallback,
 * which appends to it. The load-more layout triggers those later pages, and a failed or empty page
 * steps the counter back so the same page is asked for again. A popup menu per comment and the
 * overlay button open detail, editor, sign-in or user screens, and an OK result from another
 * activity restarts the list from page one.
 */
package tv.acfun.app.view.activity;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.List;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.CommentItemAdapter;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.control.util.UBBUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.CommentsCallback;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Comment;
import tv.acfun.app.model.bean.User;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.widget.LoadMoreLayout;
import tv.acfun.app.view.widget.LoadMoreLayout$ICallback;
import tv.acfun.app.view.widget.OverlayButton;
import tv.acfun.app.view.widget.OverlayButton$ICallback;

public class CommentActivity extends BaseActivity {
	// control views
	@InjectView(R.id.comment_list)
	public ListView commentList;
	@InjectView(R.id.load_more_layout)
	public LoadMoreLayout loadMoreLayout;
	// data
	Bangumi bangumi;
	CommentItemAdapter commentAdapter;
	/**
	 * Holds the last page that was requested: 0 before any load, so the first request asks for
	 * pageNo=1.
	 */
	int page = 0;
	/**
	 * Picks which callback the next request uses; FirstLoadCallback clears it in onStart.
	 */
	boolean isFirstLoad = true;
	// system services
	ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
	}

	@Override
	protected final void initLayoutHolder(Bundle savedInstanceState) {
		super.initLayoutHolder(savedInstanceState);
		// init data
		bangumi = (Bangumi) getIntent().getExtras().getSerializable("bangumi");
		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// init the layout
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
		}
		// init load more layout
		loadMoreLayout.callback = new LoadMoreCallback();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// The first page is requested only after the base class has finished its post-create step.
		super.onPostCreate(savedInstanceState);
		// load data
		loadComments();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Resetting both the counter and the flag makes the next request ask for page 1 again and
		// build a new adapter, so the whole list is replaced instead of appended to.
		if(resultCode == RESULT_OK) {
			page = 0;
			isFirstLoad = true;
			loadComments();
		}
	}

	// shows the action menu for the clicked comment
	void onCommentListItemClick(AdapterView<?> parent, View view, int position, long id) {
		Comment comment = commentAdapter.getComment(position);
		PopupMenu menu = new PopupMenu(this, view);
		// The detail entry (id 1) is offered only for comments with a positive quote value; ids 2
		// to 4 are always added and match the cases in ExtOnMenuItemClickListener.
		if (comment.getQuote() > 0) {
			menu.getMenu().add(0, 1, 1, R.string.item_comment_menu_detail);
		}
		menu.getMenu().add(0, 2, 2, R.string.item_comment_menu_quote);
		menu.getMenu().add(0, 3, 3, R.string.item_comment_menu_copy);
		menu.getMenu().add(0, 4, 4, R.string.item_comment_menu_user);
		menu.setOnMenuItemClickListener(new ExtOnMenuItemClickListener(comment));
		menu.show();
	}

	// opens the comment editor, or the sign in page when not signed in
	void onCommentOverlayClick(View view) {
		OverlayButton button = (OverlayButton) view;
		// Taps while the button is still shaking are ignored, and the navigation itself waits for
		// onShakeEnd, so one tap opens one screen.
		if (!button.shaking) {
			button.shake(new OverlayButton$ICallback() {
				@Override
				public void onShakeEnd() {
					if (!SigninHelper.getInstance(getBaseContext()).isTokenValid()) {
						IntentHelper.startSlideActivity(CommentActivity.this, SigninActivity.class);
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("bangumi", bangumi);
						IntentHelper.startSlideActivity(CommentActivity.this,
								CommentEditorActivity.class, bundle);
					}
				}
			});
		}
	}


	/**
	 * The counter is raised before the request is built, so from page 2 the URL asks for pageNo=3;
	 * the callbacks lower it again when that page fails or comes back empty.
	 */
	final void loadComments() {
		this.page++;
		ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());
		// The callback is chosen now from isFirstLoad, so any request sent before the first one
		// has started also goes through FirstLoadCallback.
		apiHelper.request(requestTag,
				apiHelper.domainHelper.getRootUrl() + "/comment/special/list?specialId=" + bangumi.getBid()
						+ "&pageNo=" + page,
				isFirstLoad ? new FirstLoadCallback() : new ContinueLoadCallback());
	}

	// sub classes
	class LoadMoreCallback implements LoadMoreLayout$ICallback {
		@Override
		public void onLoadMore() {
			loadComments();
		}
	}

	class FirstLoadCallback extends CommentsCallback {
		@Override
		public void onStart() {
			super.onStart();
			layoutHolder.showLoading();
			isFirstLoad = false;
		}

		@Override
		public void onFailure(int errorCode, String msg) {
			super.onFailure(errorCode, msg);
			// A failed first load leaves no adapter and shows the empty state.
			layoutHolder.showEmpty();
			ToastUtil.showError(getApplicationContext(), errorCode, msg);
		}

		@Override
		public void onCommentsLoaded(List<Comment> comments) {
			super.onCommentsLoaded(comments);
			if (comments.size() == 0) {
				layoutHolder.showEmpty();
			} else {
				layoutHolder.showContent();
				// A new adapter is built from the first page and replaces whatever adapter the
				// list had before.
				commentAdapter = new CommentItemAdapter(getApplicationContext(), comments);
				commentList.setAdapter(commentAdapter);
			}
		}
	}

	class ContinueLoadCallback extends CommentsCallback {
		@Override
		public void onFinish() {
			super.onFinish();
			// The footer is hidden in onFinish, which runs whether the page loaded or failed.
			loadMoreLayout.hideFooter();
		}

		@Override
		public void onFailure(int errorCode, String msg) {
			super.onFailure(errorCode, msg);
			// A failed page is stepped back, so the next load-more asks for it again.
			page--;
			ToastUtil.showError(getApplicationContext(), errorCode, msg);
		}

		@Override
		public void onCommentsLoaded(List<Comment> comments) {
			super.onCommentsLoaded(comments);
			if (comments.size() == 0) {
				// An empty page means the end was reached; stepping back keeps the counter on the
				// last real page, so page 2 empty leaves it at 1 and the next load-more tries page
				// 2 again.
				page--;
				ToastUtil.show(getApplicationContext(), R.string.activity_comment_end);
			} else {
				layoutHolder.showContent();
				List<Comment> adapterList = commentAdapter.comments;
				// New comments are added to the adapter's own list, so the rows already shown stay
				// in place and notifyDataSetChanged redraws with the longer list.
				adapterList.addAll(comments);
				commentAdapter.comments = adapterList;
				commentAdapter.notifyDataSetChanged();
			}
		}
	}

	class ExtOnMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
		/**
		 * The comment whose row was tapped, kept so every menu action works on that one comment.
		 */
		private Comment comment;

		ExtOnMenuItemClickListener(Comment comment) {
			this.comment = comment;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Bundle bundle = new Bundle();
			switch (item.getItemId()) {
				case 1:
					// view the details of the comment
					bundle.putSerializable("bangumi", bangumi);
					bundle.putSerializable("comment", comment);
					IntentHelper.startSlideActivity(CommentActivity.this,
							CommentDetailActivity.class, bundle);
					break;
				case 2:
					// quote and reply
					if (!SigninHelper.getInstance(getBaseContext()).isTokenValid()) { // sign in firstly
						IntentHelper.startSlideActivity(CommentActivity.this,
								SigninActivity.class);
					} else { // editor for the reply
						// Unlike the overlay button, the editor also gets the comment, so the
						// reply is made to it.
						bundle.putSerializable("bangumi", bangumi);
						bundle.putSerializable("comment", comment);
						IntentHelper.startSlideActivity(CommentActivity.this,
								CommentEditorActivity.class, bundle);
					}
					break;
				case 3:
					// copy the comment
					ToastUtil.show(getApplicationContext(),
							getString(R.string.item_comment_detail_menu_copy_msg));
					// The content is turned from UBB markup into plain text before it goes on the
					// clipboard.
					clipboardManager.setPrimaryClip(
							ClipData.newPlainText("",
									UBBUtil.ubbToPlainText(comment.getContent())));
					break;
				case 4:
					// start the UserActivity with commenter's uid only
					User user = new User();
					user.setUid(comment.getUid());
					bundle.putSerializable("user", user);
					IntentHelper.startSlideActivity(CommentActivity.this, UserActivity.class, bundle);
					break;
			}
			// False is returned for every item id, even when the case handled it.
			return false;
		}
	}
}
