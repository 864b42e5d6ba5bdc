/*
 * A ListView that measures itself tall enough for all its rows rather than a height capped by its
 * parent.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure to the full content height so the list never scrolls itself
        int expandSpec = MeasureSpec.makeMeasureSpec(

        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode; with AT_MOST the list takes its content height.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
