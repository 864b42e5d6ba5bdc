/*
 * Holds only the MainActivity reference given at construction, so each listener instance serves
 * exactly one activity and keeps no state of its own.
 */
package tv.acfun.app.view.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes tab grid clicks by position to onTabGridItemClick. The view and id are unused.
 */
final class MainActivity$$ViewInjector$OnTabGridItemClick implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainActivity$$ViewInjector$OnTabGridItemClick(MainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.onTabGridItemClick(position);
    }
}
