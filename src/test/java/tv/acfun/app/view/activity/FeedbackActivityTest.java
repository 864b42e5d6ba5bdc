/*
 * Tests the feedback screen opened from the fourth row of the More tab. A chosen kind and text are
 * posted and stored by the test server. Blank text is refused before any request is sent.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.view.fragment.MoreFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    FeedbackActivity activity;

    @Before
    public void openFromTheMoreTab() {
        // Row index 3 is the Feedback row, and tapRow returns the intent that row started.
        Intent intent = MoreFragmentTest.tapRow(MoreFragmentTest.openMore(), 3);
        activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void theChosenKindAndTextAreSentAndStored() {
        // Grid position 2 selects the kind that the server then records as Suggestion.
        activity.feedbackGrid.performItemClick(null, 2, 2);
        activity.replyEdit.setText("Add a dark theme");
        activity.sendingText.performClick();
        // While sending, the progress indicator shows and the send button is disabled, so it
        // cannot be tapped again.
        assertEquals(View.VISIBLE, activity.sendingProgress.getVisibility());
        assertFalse(activity.sendingText.isEnabled());
        ServerRule.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.activity_feedback_success), ShadowToast.getTextOfLatestToast());
        Map<String, String> feedback = rule.server.feedbacks.get(0);
        // The server stores each feedback as a map of form fields; type and content must both
        // match.
        assertEquals("Suggestion: Add a dark theme", feedback.get("type") + ": " + feedback.get("content"));
    }

    @Test
    public void anEmptyTextIsRefused() {
        // Text of only spaces counts as empty, so the check works on the trimmed text.
        activity.replyEdit.setText("   ");
        activity.sendingText.performClick();
        assertEquals(activity.getString(R.string.activity_feedback_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.log.stream().noneMatch(l -> l.startsWith("POST /feedback")));
    }
}
