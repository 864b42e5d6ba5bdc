/*
 * Shows one comment as a list header, with the comments that quote it listed below, loaded from
 * the server for that comment and its bangumi. Both are read from the launching intent. The load
 * starts in onPostCreate and runs again when an opened screen returns RESULT_OK. The callback
 * switches between the loading, empty and content states, adds the header once, and hands the
 * remaining comments to a new adapter. Row taps open a popup menu that acts on the tapped comment,
 * and the overlay button leads to the editor or, without a valid token, to sign-in.
 */
package tv.acfun.app.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.TextView;

import java.io.InputStream;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.CommentDetailItemAdapter;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.control.util.UBBUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.CommentsCallback;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Comment;
import tv.acfun.app.model.bean.User;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.widget.OverlayButton;
import tv.acfun.app.view.widget.OverlayButton$ICallback;

public class CommentDetailActivity extends BaseActivity {
    // @formatter:off
    @InjectView(R.id.comment_list)   public ListView commentList;
    // @formatter:on
    Bangumi bangumi;
    /**
     * The comment whose quotes are shown. It is also the header row and the entry matched out of
     * each loaded result.
     */
    Comment comment;
    /**
     * Replaced on each non-empty load. It holds only the quoting comments, not the header.
     */
    CommentDetailItemAdapter adapter;
    ClipboardManager clipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        // 获取系统剪贴板
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Both extras must be present, because loadQuotedComments dereferences bangumi and comment
        // to build its URL.
        bangumi = (Bangumi) getIntent().getExtras().getSerializable("bangumi");
        comment = (Comment) getIntent().getExtras().getSerializable("comment");

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loading here needs bangumi and comment, which initLayoutHolder must already have set.
        loadQuotedComments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, including a cancel, keeps the current list as it is.
        if (resultCode == RESULT_OK) {
            loadQuotedComments();
        }
    }

    void onCommentListItemClick(View view, int position, long id) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        // 第 0 项是 header 评论
        Comment selected = position == 0 ? comment : adapter.getComment(position - 1);
        // Item ids start at Menu.FIRST + 1 and match the listener's cases: +1 quotes, +2 copies,
        // +3 opens the user.
        popupMenu.getMenu().add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1, R.string.item_comment_detail_menu_quote);
        popupMenu.getMenu().add(Menu.NONE, Menu.FIRST + 2, Menu.FIRST + 2, R.string.item_comment_detail_menu_copy);
        popupMenu.getMenu().add(Menu.NONE, Menu.FIRST + 3, Menu.FIRST + 3, R.string.item_comment_detail_menu_user);
        // The listener keeps the tapped comment, so its actions use that comment rather than the
        // one this screen opened with.
        popupMenu.setOnMenuItemClickListener(new ExtOnMenuItemClickListener(selected));
        popupMenu.show();
    }

    void onCommentOverlayClick(View view) {
        OverlayButton button = (OverlayButton) view;
        // Taps while the button is still shaking start nothing; navigation happens only in
        // onShakeEnd.
        if (!button.shaking) {
            button.shake(new OverlayButton$ICallback() {
                @Override
                public final void onShakeEnd() {
                    Bundle bundle = new Bundle();
                    // 未登录时先跳转登录
                    if (!SigninHelper.getInstance(getApplicationContext()).isTokenValid()) {
                        // The bundle stays empty on this path, so sign-in gets no comment context.
                        IntentHelper.startSlideActivity(CommentDetailActivity.this, SigninActivity.class, bundle);
                    }
                    else {
                        bundle.putSerializable("bangumi", bangumi);
                        bundle.putSerializable("comment", comment);

                        IntentHelper.startSlideActivity(CommentDetailActivity.this, CommentEditorActivity.class, bundle);
                    }
                }
            });
        }
    }

    // @formatter:off
    private void loadQuotedComments() {
        ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());
        // Example: a bid of 12 and a cid of 345 give the root URL followed by
        // /comment/special/quote?specialId=12&commentId=345.
        apiHelper.get(
                requestTag,
                apiHelper.domainHelper.getRootUrl() + "/comment/special/quote?specialId=" + bangumi.getBid() + "&commentId=" + comment.getCid(),
                new ExtCommentsCallback());
    }
    // @formatter:on

    private class ExtCommentsCallback extends CommentsCallback {
        @Override
        public final void onStart() {
            super.onStart();

            layoutHolder.showLoading();
        }

        @Override
        public final void onFailure(final int statusCode, final String message) {
            super.onFailure(statusCode, message);

            // A failed reload also switches away from a list shown earlier, and the toast reports
            // the status code and message.
            layoutHolder.showEmpty();
            ToastUtil.showError(getApplicationContext(), statusCode, message);
        }

        @Override
        public final void onCommentsLoaded(List<Comment> comments) {
            super.onCommentsLoaded(comments);

            // An empty response shows the empty state and leaves any earlier adapter in place.
            if (comments.size() != 0) {
                layoutHolder.showContent();

                // The opened comment becomes list row 0, which is why click positions are offset
                // by one. A reload keeps the header already there.
                if (commentList.getHeaderViewsCount() == 0) {
                    commentList.addHeaderView(new HeaderView(getApplicationContext(), comment));
                }

                // 移除 header 评论
                for (Comment cm : comments) {
                    // Only the first match by cid is removed. The break leaves the for-each right
                    // after the removal, so the iterator never advances over the changed list.
                    if (cm.getCid() == comment.getCid()) {
                        comments.remove(cm);
                        break;
                    }
                }

                // If the opened comment was the only result, this adapter is empty and only the
                // header shows.
                adapter = new CommentDetailItemAdapter(getApplicationContext(), comments);
                commentList.setAdapter(adapter);
            }
            else {
                layoutHolder.showEmpty();
            }
        }
    }

    /**
     * Header row for the opened comment. It inflates its layout into itself, binds the child
     * views, then fills in name, floor, quote count, content and avatar.
     */
    public class HeaderView extends LinearLayout {
        // @formatter:off
        @InjectView(R.id.avatar_image)  public ImageView avatarImage;
        @InjectView(R.id.floor_text)    public TextView floorText;
        @InjectView(R.id.quote_text)    public TextView quoteText;
        @InjectView(R.id.name_text)     public TextView nameText;
        @InjectView(R.id.content_text)  public TextView contentText;
        // @formatter:on

        public HeaderView(Context context, Comment comment) {
            super(context);
            LayoutInflater.from(getContext()).inflate(R.layout.activity_comment_detail_header, this, true);
            // Must follow the inflate, because the injected views are looked up among the children
            // just added.
            ButterKnife.inject(this);

            // 显示评论内容
            nameText.setText(comment.getName());
            // Example: floor 7 shows as #7.
            floorText.setText("#" + comment.getFloor());
            quoteText.setText(String.valueOf(comment.getQuote()));
            // UBB markup is turned into HTML first. Html.fromHtml then asks the ImageGetter below
            // for each image source, and no tag handler is passed.
            contentText.setText(Html.fromHtml(UBBUtil.ubbToHtml(comment.getContent()), new ImageGetter() {
                @SuppressWarnings("deprecation")
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    try {
                        // Images come from the bundled assets under "ac/" and are drawn as 48dp
                        // squares. If the asset is missing or fails to decode, the error is logged
                        // and null is returned. The asset stream is closed once decoded.
                        InputStream stream = getAssets().open("ac/" + source);
                        drawable = Drawable.createFromStream(stream, source);
                        stream.close();
                        drawable.setBounds(0, 0, UnitUtil.dpToPx(getApplicationContext(), 48.0F), UnitUtil.dpToPx(getApplicationContext(), 48.0F));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    return drawable;
                }
            }, null));

            // TextUtils.isEmpty covers both null and an empty string, so either falls back to the
            // default avatar.
            if (TextUtils.isEmpty(comment.getAvatar())) {
                avatarImage.setImageResource(R.drawable.image_default_avater);
            }
            else {
                ImageHelper.getInstance(getContext()).display(ImageHelper.ImageType.TYPE_1X1, comment.getAvatar(), avatarImage);
            }
        }
    }

    /**
     * Runs the popup's actions on the comment it was built with. Its field hides the activity's
     * own comment, so bundles built here carry the tapped one.
     */
    private class ExtOnMenuItemClickListener implements OnMenuItemClickListener {
        private Comment comment;

        private ExtOnMenuItemClickListener(Comment comment) {
            this.comment = comment;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Bundle bundle = new Bundle();
            switch (item.getItemId()) {
                case Menu.FIRST:
                    bundle.putSerializable("bangumi", bangumi);
                    bundle.putSerializable("comment", comment);

                    IntentHelper.startSlideActivity(CommentDetailActivity.this, CommentDetailActivity.class, bundle);
                break;
                case Menu.FIRST + 1:
                    // Quoting needs a valid token; otherwise sign-in opens without a bundle.
                    if (!SigninHelper.getInstance(getApplicationContext()).isTokenValid()) {
                        IntentHelper.startSlideActivity(CommentDetailActivity.this, SigninActivity.class);
                    }
                    else {
                        bundle.putSerializable("bangumi", bangumi);
                        bundle.putSerializable("comment", comment);

                        IntentHelper.startSlideActivity(CommentDetailActivity.this, CommentEditorActivity.class, bundle);
                    }
                break;
                case Menu.FIRST + 2:
                    // The toast appears before the clip is set. The clip label is empty, and its
                    // text is the content with UBB converted to plain text.
                    ToastUtil.show(getApplicationContext(), getString(R.string.item_comment_detail_menu_copy_msg));
                    // 新建普通文本剪辑数据
                    ClipData clipData = ClipData.newPlainText("", UBBUtil.ubbToPlainText(comment.getContent()));
                    // 把剪辑数据设置为要添加到剪贴板的内容
                    clipboardManager.setPrimaryClip(clipData);
                break;
                case Menu.FIRST + 3:
                    // Only the uid is set on this User, and UserActivity receives it under the key
                    // "user".
                    User user = new User();
                    user.setUid(comment.getUid());
                    bundle.putSerializable("user", user);

                    IntentHelper.startSlideActivity(CommentDetailActivity.this, UserActivity.class, bundle);
                break;
            }

            // Returns false for every item, so the click is reported as not handled.
            return false;
        }
    }
}
