/*
 * Drives the comment detail screen against the test server from ServerRule. The test opens the
 * comment list and picks a menu entry on one comment to get the detail intent. It then checks the
 * quoted chain and the reload after a posted reply. The adapter field is compared by identity,
 * because a reload puts a new adapter in place instead of refilling the old one.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.control.adapter.CommentDetailItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void theQuoteChainShowsWithoutTheOpenedCommentAndOneHeader() {
        // floor 9 quotes 3, which quotes 2, which quotes 1
        Intent intent = CommentActivityTest.menu(CommentActivityTest.open(), 5, 1);
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        // Waiting for a non-null adapter is how the test knows the chain has arrived from the
        // server.
        ServerRule.await(() -> activity.adapter != null);
        assertEquals("#9", ((TextView) activity.findViewById(R.id.floor_text)).getText().toString());
        // The chain is listed oldest first (1, 2, 3). The opened floor 9 shows only in the header
        // text and never as a row.
        assertEquals(List.of(1, 2, 3), floors(activity.adapter));

        // a comment posted from here reloads the chain
        CommentDetailItemAdapter first = activity.adapter;
        // Delivers RESULT_OK for the same intent, as if the editor it started had finished with a
        // post.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        ServerRule.await(() -> activity.adapter != first);
        assertEquals(List.of(1, 2, 3), floors(activity.adapter));
        // Reloading must not add a second header, so exactly one header is left on the list.
        assertEquals(1, activity.commentList.getHeaderViewsCount());
    }

    /**
     * Collects the floor number of each adapter row in order, so a whole chain can be compared in
     * one assertion.
     */
    static List<Integer> floors(CommentDetailItemAdapter adapter) {
        List<Integer> floors = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            floors.add(adapter.getComment(i).getFloor());
        }
        return floors;
    }
}
