package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes tab grid clicks by position to onTabGridItemClick. The view and id are unused.
 */
final class MainActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainActivity$$ViewInjector$1(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        activity.onTabGridItemClick(position);
    }
}
