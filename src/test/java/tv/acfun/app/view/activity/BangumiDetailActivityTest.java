/*
 * Tests BangumiDetailActivity against ApiServer. It covers loading a bangumi and keeping a saved
 * copy, opening it from the pinned recommend, toggling the favourite, and tapping episodes,
 * category chips and the comment, cache and share actions. open builds the screen from extras;
 * openLoaded passes a Bangumi carrying only its bid and waits for headerView, which is set whether
 * details come from the server or the saved copy. next takes the activity that was started most
 * recently and checks its class. Several tests edit rule.server.data before opening the screen, so
 * the reply has the shape they need.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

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
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class BangumiDetailActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    /** As a bangumi tap in the lists opens it; IntentActivityTest opens it with the splash's extras. */
    static BangumiDetailActivity open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangumiDetailActivity.class).putExtras(extras);
        return Robolectric.buildActivity(BangumiDetailActivity.class, intent).setup().get();
    }

    /**
     * Only the bid is set; everything else shown must come from the server or from rows saved
     * earlier.
     */
    static BangumiDetailActivity openLoaded(int bid) {
        Bangumi bangumi = new Bangumi();
        bangumi.setBid(bid);
        Bundle extras = new Bundle();
        extras.putSerializable("bangumi", bangumi);
        BangumiDetailActivity activity = open(extras);
        ServerRule.await(() -> activity.headerView != null);
        // A final idle runs whatever the binding posted, so lists and images are settled before
        // the asserts.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the recorded intent, so successive calls see successive
     * launches; the class check names the wrong screen when a tap opens one.
     */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailShowsTheServersCopySavesItAndShowsTheSavedCopyFirstNextTime() {
        BangumiDetailActivity activity = openLoaded(1);
        assertEquals("Sky Rangers", activity.headerView.titleText.getText().toString());
        // 14 is the comment count in the server's data for bid 1.
        assertEquals("14", activity.commentText.getText().toString());
        assertEquals(View.GONE, activity.loadingProgress.getVisibility());
        // The adapter counts rows, not episodes: the three episodes fill one row, whose fourth
        // slot is later seen INVISIBLE.
        assertEquals(1, activity.videoAdapter.getCount());
        // All three episodes were saved to the database, and ordering by corder puts Episode 3
        // last.
        List<Video> saved = DBHelper.getInstance().findAll(Selector.from(Video.class).where("bid", "=", 1).orderBy("corder"));
        assertEquals(3, saved.size());
        assertEquals("Episode 3", saved.get(2).getTitle());

        // with the server gone, the saved copy stays on screen and the failure is only a toast
        rule.server.stop();
        BangumiDetailActivity again = openLoaded(1);
        assertEquals("Sky Rangers", again.headerView.titleText.getText().toString());
        assertEquals(View.VISIBLE, again.videoList.getVisibility());
        // The toast follows the failed request, so it is awaited rather than checked at once.
        ServerRule.await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void thePinnedRecommendOpensItsBangumiByTheRecommendsBid() {
        // Waits for stick_frame0, which exists only after the recommends are shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.await(() -> main.findViewById(R.id.stick_frame0) != null);
        main.findViewById(R.id.stick_frame0).performClick();
        Intent intent = next(main, BangumiDetailActivity.class);
        // The recommend's bid is the string 1, while Bangumi's bid is an int.
        assertEquals("1", ((Recommend) intent.getSerializableExtra("recommend")).getBid());
        BangumiDetailActivity activity = Robolectric.buildActivity(BangumiDetailActivity.class, intent).setup().get();
        ServerRule.await(() -> activity.headerView != null);
        assertEquals("Sky Rangers", activity.headerView.titleText.getText().toString());
    }

    @Test
    public void secondFavouriteTapUnfavouritesAndTheStateIsReadBack() {
        BangumiDetailActivity activity = openLoaded(2);
        // The first tap stores the favourite, swaps the two images and toasts; reopening bid 2
        // shows the selected image, which proves the row was saved.
        activity.favouriteImage.performClick();
        assertEquals(View.VISIBLE, activity.favouriteSelectedImage.getVisibility());
        assertEquals(View.GONE, activity.favouriteImage.getVisibility());
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, openLoaded(2).favouriteSelectedImage.getVisibility());

        // A tap on the selected image reverses everything: the row is gone and a fresh screen
        // shows the unselected image.
        activity.favouriteSelectedImage.performClick();
        assertEquals(View.VISIBLE, activity.favouriteImage.getVisibility());
        assertEquals(View.GONE, activity.favouriteSelectedImage.getVisibility());
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertNull(DBHelper.getInstance().findFirst(Selector.from(Favourite.class).where("bid", "=", 2)));
        assertEquals(View.VISIBLE, openLoaded(2).favouriteImage.getVisibility());
    }

    @Test
    public void episodeTapSavesHistoryAndOpensThePlayerOrTheWebPlayerForAUrl() {
        // Gives the second episode a url, so tapping it must open PlayerWebActivity instead of
        // PlayerActivity.
        rule.server.data.getJSONArray("bangumis").getJSONObject(0).getJSONArray("videos").getJSONObject(1)
                .put("url", "http://localhost/episode2");
        BangumiDetailActivity activity = openLoaded(1);
        // Child 1 of the list is the row holding Episode 1 in its first slot.
        View row = activity.videoList.getChildAt(1);
        assertEquals("Episode 1", ((android.widget.TextView) row.findViewById(R.id.video_text_0)).getText().toString());
        // Three episodes leave the fourth slot INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.video_text_3).getVisibility());

        row.findViewById(R.id.video_text_0).performClick();
        assertEquals(101, ((Video) next(activity, PlayerActivity.class).getSerializableExtra("video")).getVid());
        // The same tap stored history for bid 1 with vid 101 before the player opened.
        History history = DBHelper.getInstance().findFirst(Selector.from(History.class).where("bid", "=", 1));
        assertEquals(101, history.getVid());

        row.findViewById(R.id.video_text_1).performClick();
        assertEquals(102, ((Video) next(activity, PlayerWebActivity.class).getSerializableExtra("video")).getVid());
    }

    @Test
    public void displayedCategoryChipOpensItsBangumiList() {
        // display 0 on the second category drops it, so only the first category remains as a chip.
        rule.server.data.getJSONArray("bangumis").getJSONObject(0).getJSONArray("categories").getJSONObject(1)
                .put("display", 0);
        BangumiDetailActivity activity = openLoaded(1);
        // only the displayed category is kept
        assertEquals(1, activity.categoryAdapter.getCount());
        // performItemClick needs no view here: position 0 with a null view reaches the grid's item
        // listener.
        activity.headerView.categoryGrid.performItemClick(null, 0, 0);
        Category category = (Category) next(activity, BangumiOnlineActivity.class).getSerializableExtra("category");
        assertEquals("Action", category.getTitle());
    }

    @Test
    public void commentCacheAndShareOpenTheirScreens() throws Exception {
        BangumiDetailActivity activity = openLoaded(1);
        activity.findViewById(R.id.comment_linear).performClick();
        assertEquals(1, ((Bangumi) next(activity, CommentActivity.class).getSerializableExtra("bangumi")).getBid());

        activity.findViewById(R.id.cache_image).performClick();
        Intent cache = next(activity, BangumiDetailCacheActivity.class);
        assertEquals(1, cache.getIntExtra("bid", 0));
        // The videos extra is a list of rows; the first row holds all three episodes.
        assertEquals(3, ((List<?>) ((List<?>) cache.getSerializableExtra("videos")).get(0)).size());

        // Registering an activity that accepts text/plain sends gives the share intent somewhere
        // to resolve.
        ComponentName sharer = new ComponentName("org.example.share", "Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        activity.findViewById(R.id.more_image).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with item id 2, the share entry, because the popup is
        // never shown in this test.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Watching Sky Rangers, come and see!", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
