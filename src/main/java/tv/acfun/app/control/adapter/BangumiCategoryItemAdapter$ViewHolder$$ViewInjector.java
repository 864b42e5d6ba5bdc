/*
 * Binds the required title_text view into a category-list ViewHolder, and reset clears it. A row
 * layout without that id makes findRequiredView fail at bind time.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class BangumiCategoryItemAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BangumiCategoryItemAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) view;
    }

    public static void reset(BangumiCategoryItemAdapter.ViewHolder target) {
        target.titleText = null;
    }
}
