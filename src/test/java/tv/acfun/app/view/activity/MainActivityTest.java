/*
 * Covers the main screen's tabs and its back handling. The tests read laid-out child views, and
 * shownTexts skips views that are not shown, so the h640dp qualifier fixes the screen height they
 * run at. Tabs are switched both by a fake drag of the pager and by tapping a tab cell. The active
 * tab is recognised by its indicator text taking the theme colour.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class MainActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts a user sees in the view, in order. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<String>();
        // Hidden views and their text are skipped. Children are visited depth first, so texts come
        // out in layout order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition makes a plain view stop after its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private void tapTab(int position) {
        // Passes the child cell itself, then idles the looper so any work posted by the click has
        // run before asserting.
        main.tabGrid.performItemClick(main.tabGrid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int activeTabColor(int position) {
        // Reads the current colour of the indicator text in the given tab cell.
        return ((TextView) main.tabGrid.getChildAt(position).findViewById(R.id.indicator_text)).getCurrentTextColor();
    }

    @Test
    public void tabsFollowSwipesAndTapsAndShowTheirPages() {
        int theme = main.getResources().getColor(R.color.theme);
        main.mainPager.beginFakeDrag();
        // Dragging left by 60% of the pager's width goes past the halfway point, so the pager
        // settles on the next page, index 1.
        main.mainPager.fakeDragBy(-main.mainPager.getWidth() * 0.6f);
        main.mainPager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.mainPager.getCurrentItem());
        assertEquals(theme, activeTabColor(1));
        assertTrue(activeTabColor(0) != theme);
        AdapterView<?> categoryGrid = main.findViewById(R.id.category_grid);
        // The category grid is filled from the server, and six children means its load has
        // finished.
        ServerRule.await(() -> categoryGrid.getChildCount() == 6);
        assertEquals(List.of("Action", "Comedy", "Romance", "Sports", "Latest", "Schedule"), shownTexts(categoryGrid));

        tapTab(2);
        assertEquals(2, main.mainPager.getCurrentItem());
        assertEquals(theme, activeTabColor(2));
        View favouriteGrid = main.findViewById(R.id.favourite_grid);
        // With no favourites, the grid's parent shows only the empty placeholder text.
        assertEquals(List.of(main.getString(R.string.widget_empty_holder)), shownTexts((View) favouriteGrid.getParent()));

        tapTab(3);
        assertEquals(3, main.mainPager.getCurrentItem());
        AdapterView<?> moreList = main.findViewById(R.id.more_list);
        assertEquals(List.of("My account", "Offline cache", "Settings", "Feedback", "Check for updates", "About"),
                shownTexts(moreList));
    }

    @Test
    public void backOnceShowsTheHintAndTwiceExits() {
        main.onBackPressed();
        // The first back only shows the exit toast and keeps the activity open.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.activity_main_exit)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // A second back soon after the first finishes the activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
