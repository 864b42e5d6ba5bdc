/*
 * Screen for writing a comment on a bangumi, optionally quoting an earlier comment whose name,
 * floor, time and rendered content appear above the input. A send click checks the length, builds
 * the form and hands ApiHelper an ExtBaseApiCallback, which calls showSendingDialog and
 * dismissSendingDialog around the request. isSending lets the dialog come back after a pause.
 * Emotion picks arrive as bus events while the activity is resumed and are appended to the reply
 * as markup.
 */
package tv.acfun.app.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.util.HashMap;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.control.util.UBBUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Comment;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.popup.EmotionPopup;
import tv.acfun.app.view.popup.EmotionPopup$OnItemClick;

public class CommentEditorActivity extends BaseActivity {

    @InjectView(R.id.floor_text)
    public TextView floorText;
    @InjectView(R.id.name_text)
    public TextView nameText;
    @InjectView(R.id.time_text)
    public TextView timeText;
    @InjectView(R.id.quote_text)
    public TextView quoteText;
    @InjectView(R.id.quote_linear)
    public LinearLayout quoteLinear;
    @InjectView(R.id.reply_edit)
    public EditText replyEdit;

    /**
     * Both come from the intent extras; bangumi supplies the special id on send, and a null
     * comment means a plain reply without a quote.
     */
    Bangumi bangumi;
    Comment comment;

    /**
     * True from a request's start until its finish, whether or not the dialog is on screen at the
     * moment.
     */
    private boolean isSending;
    private ProgressDialog sendingDialog;

    PopupWindow emotionPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_editor);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        // getExtras() must be non-null here, so the activity has to be started with a bundle;
        // bangumi is needed later, when sending.
        bangumi = (Bangumi) getIntent().getExtras().getSerializable("bangumi");
        comment = (Comment) getIntent().getExtras().getSerializable("comment");

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        if (comment == null) {
            quoteLinear.setVisibility(View.GONE);
        } else {
            nameText.setText(comment.getName());
            floorText.setText(String.valueOf(comment.getFloor()));
            timeText.setText(UnitUtil.formatDate("MM-dd HH:mm", comment.getTime()));
            // The quoted content is converted from UBB markup to HTML, and ExtImageGetter resolves
            // each image from the app's ac/ assets at 48 dp square; an image that fails to load
            // stays unresolved.
            quoteText.setText(Html.fromHtml(UBBUtil.ubbToHtml(comment.getContent()), new CommentEditorActivity$ExtImageGetter(this), null));
        }

        emotionPopup = new EmotionPopup(getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSending) {
            showSendingDialog();
        }
        EventHelper.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the dialog is hidden: isSending stays set while the request is in flight, so
        // onResume shows the dialog again.
        if (sendingDialog != null) {
            sendingDialog.dismiss();
        }
        EventHelper.getInstance().unregister(this);
    }

    public void onSendTextClick() {
        String content = replyEdit.getText().toString();
        // Content is trimmed, reduced to plain text and must reach five characters: four
        // characters of plain text shows the toast and sends nothing, five or more sends. The
        // untrimmed content is what gets posted.
        if (UBBUtil.ubbToPlainText(content.trim()).length() < 5) {
            ToastUtil.show(getApplicationContext(), R.string.activity_comment_editor_too_short);
        } else {
            ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());
            int specialId = bangumi.getBid();
            // With no quoted comment, 0 is sent as quoteId.
            int quoteId = comment == null ? 0 : comment.getCid();
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("quoteId", String.valueOf(quoteId));
            params.put("specialId", String.valueOf(specialId));
            params.put("access_token", SigninHelper.getInstance(getApplicationContext()).getToken());
            apiHelper.request(requestTag, apiHelper.domainHelper.getRootUrl() + "/comment/special", params,
                    new CommentEditorActivity$ExtBaseApiCallback(this));
        }
    }

    public void onEmotionImageClick() {
        // Shown over the decor view, centred horizontally at the bottom and lifted 64 dp,
        // converted to pixels for the device density.
        emotionPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, UnitUtil.dpToPx(getApplicationContext(), 64.0F));
    }

    @Subscribe
    public void onEmotionPopupItemClick(EmotionPopup$OnItemClick event) {
        // The spaces on both sides keep the emotion token apart from any text typed before or
        // after it.
        replyEdit.append(" [emot=ac," + event.text + "/] ");
    }

    final void showSendingDialog() {
        isSending = true;
        // A new dialog is created on each call and cannot be cancelled by the user, so only
        // dismissSendingDialog or onPause removes it.
        sendingDialog = ProgressDialog.show(this, null, getString(R.string.activity_comment_editor_sending));
        sendingDialog.setCancelable(false);
    }

    final void dismissSendingDialog() {
        isSending = false;
        if (sendingDialog != null) {
            sendingDialog.dismiss();
        }
    }

}
