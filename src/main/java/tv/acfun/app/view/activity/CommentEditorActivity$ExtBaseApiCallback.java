/*
 * Ties one comment-send request to the editor screen: start shows the sending dialog, finish hides
 * it, success ends the editor with a result and shows a toast, and failure toasts the status code
 * and message. Each hook calls the base callback first, and all four are final.
 */
package tv.acfun.app.view.activity;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.BaseApiCallback;

class CommentEditorActivity$ExtBaseApiCallback extends BaseApiCallback
{
    final CommentEditorActivity activity;

    CommentEditorActivity$ExtBaseApiCallback(CommentEditorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage)
    {
        super.onFailure(statusCode, errorMessage);
        ToastUtil.showError(activity.getApplicationContext(), statusCode, errorMessage);
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.dismissSendingDialog();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        activity.showSendingDialog();
    }

    @Override
    public final void onSuccess(String responseString)
    {
        super.onSuccess(responseString);
        // finishWithResult runs before the success toast, which uses the application context
        // rather than the activity.
        activity.finishWithResult();
        ToastUtil.show(activity.getApplicationContext(), R.string.activity_comment_editor_send_success);
    }

}
