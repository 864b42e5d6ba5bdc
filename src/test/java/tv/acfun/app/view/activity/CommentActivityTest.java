/*
 * Covers CommentActivity for bangumi 1: paging through comments with the load-more footer,
 * stepping back after a failed page, and what the comment overlay and each row's popup menu start,
 * depending on sign-in. The static helpers open the screen, sign in through SigninActivityTest,
 * drive a row's popup menu, scroll to the end and tap the overlay, so that other tests can reuse
 * them. Each helper idles the main looper for the animations and layout it depends on before
 * reading the next started activity. signOut clears SigninHelper after every test, because its
 * stored sign-in outlives any single activity.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.AbsListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Comment;
import tv.acfun.app.model.bean.User;
import tv.acfun.app.model.sp.DomainHelper;
import tv.acfun.app.model.sp.SigninHelper;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @After
    public void signOut() {
        SigninHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** Opens the comments of bangumi 1 with the bundle BangumiDetailActivity's comment item sends. */
    static CommentActivity open() {
        Bangumi bangumi = new Bangumi();
        bangumi.setBid(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bangumi", bangumi);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtras(bundle);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ServerRule.await(() -> activity.commentAdapter != null);
        return activity;
    }

    /** Signs tester in on the sign-in screen. */
    static void signIn() {
        // Successful sign-in finishes the sign-in screen, so the helper waits for it to finish.
        ServerRule.await(SigninActivityTest.signIn("tester", "secret")::isFinishing);
    }

    /** Taps the row, then the entry of its menu; null when the menu has no such entry. */
    static Intent menu(CommentActivity activity, int position, int item) {
        // Selecting the row scrolls it to the top, so after a layout pass it is child 0, which is
        // the view the click passes along.
        activity.commentList.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.commentList.performItemClick(activity.commentList.getChildAt(0), position, position);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A null return lets callers assert that a row's menu lacks an entry.
        if (popup.getMenu().findItem(item) == null) {
            return null;
        }
        // The listener is called directly with the found item, as a tap on that entry would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Scrolls to the list's end and lets the load-more footer slide in. */
    static void scrollToEnd(CommentActivity activity) {
        activity.commentList.setSelection(activity.commentList.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric performs no fling, so the idle scroll state is reported to the footer's
        // listener by hand; the second idle lets the footer slide in and its request go out.
        activity.loadMoreLayout.onScrollStateChanged(activity.commentList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Intent tapOverlay(BaseActivity activity) {
        activity.findViewById(R.id.comment_overlay).performClick();
        // The overlay first plays a shake animation, and one second of idling lets it finish
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesLoadUntilAnEmptyPageEndsTheList() {
        CommentActivity activity = open();
        assertEquals(10, activity.commentList.getCount());
        // Floors run downward from 14 at index 0, so the first page of ten ends at floor 5.
        assertEquals(14, activity.commentAdapter.getComment(0).getFloor());

        scrollToEnd(activity);
        ServerRule.await(() -> activity.commentList.getCount() == 14);
        // floor 4's emotion markup shows as its asset image
        TextView content = activity.commentAdapter.getView(10, null, activity.commentList).findViewById(R.id.content_text);
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals("01", images[0].getSource());
        // The emotion image is sized to 48 dp, converted to pixels for this screen.
        assertEquals(UnitUtil.dpToPx(activity, 48), images[0].getDrawable().getBounds().width());

        scrollToEnd(activity);
        ServerRule.await(() -> activity.getString(R.string.activity_comment_end).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, activity.commentList.getCount());
        // the end's page is asked again by the next load
        scrollToEnd(activity);
        // Two pageNo=3 requests show that the empty end page does not advance the page counter.
        ServerRule.await(() -> rule.server.log.stream().filter(l -> l.endsWith("pageNo=3")).count() == 2);
    }

    @Test
    public void aFailedPageIsAskedAgainByTheNextLoad() {
        CommentActivity activity = open();
        // no network: nothing listens on port 1
        DomainHelper.getInstance(activity).preferences.edit().putString("root", "http://127.0.0.1:1").commit();
        scrollToEnd(activity);
        // the failed page is stepped back
        ServerRule.await(() -> activity.page == 1);
        DomainHelper.getInstance(activity).preferences.edit().putString("root", rule.server.url()).commit();
        scrollToEnd(activity);
        ServerRule.await(() -> activity.commentList.getCount() == 14);
        // The count reaches 14 without any pageNo=3 request, so the retry asked again for page 2.
        assertFalse(rule.server.log.stream().anyMatch(l -> l.endsWith("pageNo=3")));
    }

    @Test
    public void anExpiredSignInIsAskedAgain() {
        Context app = RuntimeEnvironment.getApplication();
        SigninHelper.getInstance(app).setToken("old");
        // An expiry one second in the past makes the stored token count as signed out.
        SigninHelper.getInstance(app).setExpireTime(System.currentTimeMillis() - 1000);
        CommentActivity activity = open();
        // While signed out, both the menu's quote entry and the overlay lead to the sign-in
        // screen.
        assertEquals(SigninActivity.class.getName(), menu(activity, 0, 2).getComponent().getClassName());
        assertEquals(SigninActivity.class.getName(), tapOverlay(activity).getComponent().getClassName());
    }

    @Test
    public void signedInTheOverlayAndMenuOfferReplyQuoteAndUser() {
        signIn();
        CommentActivity activity = open();
        Intent reply = tapOverlay(activity);
        // the shake ends where it started
        assertEquals(0f, activity.findViewById(R.id.comment_overlay).getTranslationX(), 0f);
        assertEquals(CommentEditorActivity.class.getName(), reply.getComponent().getClassName());
        // A reply from the overlay carries no comment, while a quote carries the comment of the
        // row it came from.
        assertNull(reply.getExtras().get("comment"));

        Intent quote = menu(activity, 0, 2);
        assertEquals(CommentEditorActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals(14, ((Comment) quote.getExtras().get("comment")).getCid());
        Intent user = menu(activity, 0, 4);
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        // Menu entry 4 opens the profile of the row's author, uid 2.
        assertEquals(2, ((User) user.getExtras().get("user")).getUid());
        // only a quoting comment offers its quotes
        assertNull(menu(activity, 0, 1));
    }
}
