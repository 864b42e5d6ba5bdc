/*
 * Builds the gesture from raw MotionEvents that share one down time, so the list sees a single
 * continuous drag and not separate touches.
 */
package tv.acfun.app.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

import java.time.Duration;

/**
 * Drags a list slowly up to its end and lets LoadMoreLayout slide its footer in, which asks for
 * more.
 */
public final class LoadMoreDrag {

    /**
     * Starts 10 px above the bottom edge at mid-width and moves up 100 px every 100 ms for 40
     * steps, 4000 px in all. The up event lands on the last point five seconds in.
     */
    public static void dragToEnd(AbsListView list) {
        long time = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 5000, MotionEvent.ACTION_UP, x, y - 4000, 0));
        // One second of looper time lets the footer slide and the request it sets off get under
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
