/*
 * Collects user feedback. The user taps a kind in the grid and types text, and the send action
 * posts both as form fields to the root URL's /feedback path. The grid adapter holds the selected
 * position: onFeedbackGridItemClick sets it and onSendingTextClick reads it to look up the kind's
 * string resource. While the request runs, showSending swaps the send label for a progress bar. On
 * success a toast shows and the screen closes; on failure a toast shows and the typed text stays
 * for another try.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.HashMap;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.FeedbackItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.BaseApiCallback;

/**
 * 意见反馈; opened from the More tab's feedback row and the detail screen's menu. The chosen kind
 * and the text are posted to the server's feedback address.
 */
public class FeedbackActivity extends BaseActivity {

    @InjectView(R.id.feedback_grid)
    public GridView feedbackGrid;
    @InjectView(R.id.reply_edit)
    public EditText replyEdit;
    @InjectView(R.id.sending_text)
    public TextView sendingText;
    @InjectView(R.id.sending_progress)
    public ProgressBar sendingProgress;

    /**
     * Shared by the click and send handlers; its selected field is the only place the chosen kind
     * is kept.
     */
    FeedbackItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        // feedbackGrid must already be injected when this runs, or setAdapter is called on null.
        adapter = new FeedbackItemAdapter(getApplicationContext());
        feedbackGrid.setAdapter(adapter);

        // getActionBar returns null when the theme has no action bar, so both calls are guarded;
        // the up arrow shows without the home icon.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    final void onFeedbackGridItemClick(int position) {
        // Only the position is stored; the grid has to be told to redraw before it shows the new
        // selection.
        adapter.selected = position;
        adapter.notifyDataSetChanged();
    }

    final void onSendingTextClick() {
        // The text is trimmed first, so text made only of spaces counts as empty and nothing is
        // sent.
        String content = replyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getApplicationContext(), R.string.activity_feedback_empty);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The adapter's items are string resource ids; the text resolved in the current locale is
        // sent as the type, not the id.
        params.put("type", getString((Integer) adapter.getItem(adapter.selected)));
        params.put("content", content);
        ApiHelper apiHelper = ApiHelper.getInstance(getApplicationContext());
        apiHelper.post(requestTag, apiHelper.domainHelper.getRootUrl() + "/feedback", params, new BaseApiCallback() {
            @Override
            public void onStart() {
                showSending(true);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getApplicationContext(), R.string.activity_feedback_success);
                // Only success closes the screen, so the typed text survives a failed request.
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showError(getApplicationContext(), code, message);
            }

            @Override
            public void onFinish() {
                showSending(false);
            }
        });
    }

    /**
     * While sending, the send text shows the sending label and takes no taps.
     */
    final void showSending(boolean sending) {
        sendingProgress.setVisibility(sending ? View.VISIBLE : View.GONE);
        sendingText.setText(sending ? R.string.activity_feedback_sending : R.string.common_send);
        sendingText.setEnabled(!sending);
    }
}
