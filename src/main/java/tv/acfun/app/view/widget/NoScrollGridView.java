/*
 * A GridView that measures itself tall enough for all its content rather than a height capped by
 * its parent.
 */
package tv.acfun.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure to the full content height so the grid never scrolls itself
        int expandSpec = MeasureSpec.makeMeasureSpec(

        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode; with AT_MOST the grid takes its content height.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
