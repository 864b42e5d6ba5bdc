/*
 * Exercises the comment editor opened from the comment list's overlay while signed in. It covers
 * the emotion popup, sending a comment, the sending dialog surviving a pause, and refusing an
 * emotions-only comment. Setup signs in, opens the list and builds the editor from the intent the
 * overlay tap produced. The list and that intent stay in fields so the editor's result can be
 * handed back to the list. Teardown clears the sign-in state so it does not carry into later tests
 * that share the application.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.Comment;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.popup.EmotionPopup;

@RunWith(RobolectricTestRunner.class)
public class CommentEditorActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * The list activity that launched the editor; the send test delivers the editor's result back
     * to it.
     */
    CommentActivity list;
    /**
     * The intent the overlay tap started. It is used both to build the editor and as the request
     * passed back to the list.
     */
    Intent intent;
    /**
     * Kept so a test can pause and resume the editor while a request is still pending.
     */
    ActivityController<CommentEditorActivity> controller;
    CommentEditorActivity editor;

    @Before
    public void openTheEditorFromTheOverlay() {
        CommentActivityTest.signIn();
        list = CommentActivityTest.open();
        intent = CommentActivityTest.tapOverlay(list);
        controller = Robolectric.buildActivity(CommentEditorActivity.class, intent).setup();
        editor = controller.get();
    }

    @After
    public void signOut() {
        // SigninHelper is obtained per application, so its state outlives this test unless it is
        // cleared here.
        SigninHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void aTappedEmotionGoesIntoTheTextAsMarkup() {
        editor.findViewById(R.id.emotion_image).performClick();
        EmotionPopup popup = (EmotionPopup) editor.emotionPopup;
        assertTrue(popup.isShowing());
        // binding a row closes the asset stream it decodes
        AssetManager assets = popup.emotionGrid.getContext().getAssets();
        // Reads the AssetManager's reference count before binding; a stream left open would leave
        // the count higher afterwards.
        int open = ReflectionHelpers.getField(assets, "mNumRefs");
        popup.emotionGrid.getAdapter().getView(0, null, popup.emotionGrid);
        assertEquals(open, (int) ReflectionHelpers.getField(assets, "mNumRefs"));
        // Tapping the first cell must both close the popup and insert its markup, padded by a
        // space on each side.
        popup.emotionGrid.performItemClick(null, 0, 0);
        assertFalse(popup.isShowing());
        // The pattern accepts any code from 01 to 04 inside the markup.
        assertTrue(editor.replyEdit.getText().toString().matches(" \\[emot=ac,0[1-4]/\\] "));
    }

    @Test
    public void sendPostsTheCommentWhichTheListShowsAfterwards() {
        editor.replyEdit.setText("Nice flight scenes");
        editor.findViewById(R.id.send_text).performClick();
        // The progress dialog is up as soon as the click fires, before the server has replied.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ServerRule.await(editor::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The editor finishes with RESULT_OK, and that result is what the list reacts to below.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        // Floor 15 at the top of the list shows that the reload has picked up the new comment.
        ServerRule.await(() -> list.commentAdapter.getComment(0).getFloor() == 15);
        Comment posted = list.commentAdapter.getComment(0);
        assertEquals("tester: Nice flight scenes", posted.getName() + ": " + posted.getContent());
    }

    @Test
    public void theSendingDialogComesBackAfterAPauseWhileTheRequestRuns() {
        editor.replyEdit.setText("Nice flight scenes");
        // the server answers once the editor is back
        synchronized (rule.server) {
            editor.findViewById(R.id.send_text).performClick();
            controller.pause().resume();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // Once the lock is released, the reply arrives and the editor finishes; the dialog must
        // then be dismissed.
        ServerRule.await(editor::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCommentOfOnlyEmotionsIsRefused() {
        // Two emotion markups with spaces and no other text count as too short.
        editor.replyEdit.setText(" [emot=ac,01/] [emot=ac,02/] ");
        editor.findViewById(R.id.send_text).performClick();
        assertEquals(editor.getString(R.string.activity_comment_editor_too_short), ShadowToast.getTextOfLatestToast());
        // The server log must hold no POST to the comment endpoint, so the refusal happens before
        // any request is made.
        assertFalse(rule.server.log.stream().anyMatch(l -> l.startsWith("POST /comment/special")));
    }
}
