/*
 * A FrameLayout that wraps a single AbsListView and raises a footer when the user reaches the end
 * of the list. After construction a posted runnable finds the list child, makes this layout its
 * scroll and item-selected listener, and adds the footer below the bottom edge. When scrolling
 * settles, or an item is selected, with the last adapter item visible and bottom-aligned, a
 * LoadMoreLayout$ShowAnimator raises the footer and then calls the callback. The shown and
 * animating flags, shared with both animator classes, keep a show animation from starting while
 * one is running or the footer is up; hideFooter lowers it again.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.UnitUtil;

public class LoadMoreLayout extends FrameLayout implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener {
    /**
     * Receives onLoadMore after the footer finishes showing; may be null.
     */
    public LoadMoreLayout$ICallback callback;
    View footer;
    AbsListView listView;
    boolean staggered;
    /**
     * Footer height from UnitUtil.dpToPx(getContext(), 48); both animators use it as the range of
     * their values.
     */
    int footerHeight;
    /**
     * True only while the footer is fully up: set when a show animation ends, cleared when a hide
     * animation starts.
     */
    boolean shown;
    /**
     * True while either animator runs, so scroll or selection events during an animation are
     * ignored.
     */
    boolean animating;

    public LoadMoreLayout(Context context) {
        super(context);

        // Set up after inflation, once the single list child is attached
        this.post(new Runnable() {
            @Override
            public void run() {
                // With no child, several children, or a non-list child, nothing is set up:
                // listView and footer stay null and no listener is registered.
                if (getChildCount() != 1 || !(getChildAt(0) instanceof AbsListView))
                    return;
                shown = false;
                animating = false;
                footerHeight = UnitUtil.dpToPx(getContext(), 48);
                // StaggeredGridView columns can end at different heights, so it gets the looser
                // nearly-aligned test below.
                staggered = getChildAt(0) instanceof StaggeredGridView;
                listView = (AbsListView) getChildAt(0);
                listView.setOnScrollListener(LoadMoreLayout.this);
                listView.setOnItemSelectedListener(LoadMoreLayout.this);

                footer = LayoutInflater.from(getContext()).inflate(R.layout.widget_abs_footer, LoadMoreLayout.this, false);
                // The footer starts shifted down by its own height, just below the bottom edge;
                // added after the list, it draws on top of it.
                footer.setTranslationY(footerHeight);
                addView(footer);
            }
        });
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() != 1 || !(getChildAt(0) instanceof AbsListView))
                    return;
                shown = false;
                animating = false;
                footerHeight = UnitUtil.dpToPx(getContext(), 48);
                staggered = getChildAt(0) instanceof StaggeredGridView;
                listView = (AbsListView) getChildAt(0);
                listView.setOnScrollListener(LoadMoreLayout.this);
                listView.setOnItemSelectedListener(LoadMoreLayout.this);

                footer = LayoutInflater.from(getContext()).inflate(R.layout.widget_abs_footer, LoadMoreLayout.this, false);
                footer.setTranslationY(footerHeight);
                addView(footer);
            }
        });
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() != 1 || !(getChildAt(0) instanceof AbsListView))
                    return;
                shown = false;
                animating = false;
                footerHeight = UnitUtil.dpToPx(getContext(), 48);
                staggered = getChildAt(0) instanceof StaggeredGridView;
                listView = (AbsListView) getChildAt(0);
                listView.setOnScrollListener(LoadMoreLayout.this);
                listView.setOnItemSelectedListener(LoadMoreLayout.this);

                footer = LayoutInflater.from(getContext()).inflate(R.layout.widget_abs_footer, LoadMoreLayout.this, false);
                footer.setTranslationY(footerHeight);
                addView(footer);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int childCount = view.getChildCount();

        if (shown || animating)
            return;

        if (scrollState != SCROLL_STATE_IDLE)
            return;

        // The adapter's last item must be on screen; an empty list has none.
        if (childCount == 0 || listView.getLastVisiblePosition() != view.getAdapter().getCount() - 1)
            return;

        // A plain list needs its last child's bottom within 1 px of the list's bottom; a staggered
        // grid accepts either of its two last children within the looser tolerance, since the last
        // item can sit in a shorter column.
        boolean aligned = staggered ? false : isAligned(view, view.getChildAt(childCount - 1));
        boolean nearlyAligned = false;

        // A staggered grid with fewer than two children never raises the footer, since both flags
        // stay false.
        if (staggered && childCount >= 2) {
            nearlyAligned = isNearlyAligned(view, view.getChildAt(childCount - 1));
            if (!nearlyAligned)
                nearlyAligned = isNearlyAligned(view, view.getChildAt(childCount - 2));
        }

        if (aligned || nearlyAligned)
            new LoadMoreLayout$ShowAnimator(this).start();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int childCount = parent.getChildCount();

        if (shown || animating)
            return;

        // The same end-of-list test as for scrolling, run on selection; here the bottoms are
        // compared against the selected view.
        if (listView.getLastVisiblePosition() != parent.getAdapter().getCount() - 1)
            return;

        boolean aligned = staggered ? false : isAligned(view, parent.getChildAt(childCount - 1));
        boolean nearlyAligned = false;

        if (staggered && childCount >= 2) {
            nearlyAligned = isNearlyAligned(view, parent.getChildAt(childCount - 1));
            if (!nearlyAligned)
                nearlyAligned = isNearlyAligned(view, parent.getChildAt(childCount - 2));
        }

        if (aligned || nearlyAligned)
            new LoadMoreLayout$ShowAnimator(this).start();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * location[1] is the view's top on screen, so a view at y 300 with height 200 has its bottom
     * at 500.
     */
    private static int getViewBottom(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight();
    }

    private static boolean isAligned(View first, View second) {
        // Bottoms of 500 and 501 count as aligned; 500 and 502 do not.
        return Math.abs(getViewBottom(first) - getViewBottom(second)) <= 1;
    }

    private boolean isNearlyAligned(View first, View second) {
        // The tolerance is UnitUtil.dpToPx(getContext(), 8) plus 1; if that conversion gives 16,
        // bottoms up to 17 px apart pass.
        return Math.abs(getViewBottom(first) - getViewBottom(second)) <= UnitUtil.dpToPx(getContext(), 8) + 1;
    }

    public final void hideFooter() {
        // During a show animation shown is still false, so a call made then is ignored.
        if (shown)
            new LoadMoreLayout$HideAnimator(this).start();
    }
}
