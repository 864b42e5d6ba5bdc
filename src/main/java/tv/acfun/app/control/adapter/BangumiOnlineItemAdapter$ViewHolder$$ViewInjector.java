/*
 * Binds the four required views of a bangumi row into its ViewHolder: title, update text, cover
 * and finish image. reset clears all four. Each lookup uses findRequiredView, so a row layout
 * missing any of these ids fails at bind time instead of leaving a field null.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class BangumiOnlineItemAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BangumiOnlineItemAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) view;
        view = finder.findRequiredView(source, R.id.update_text, "field 'updateText'");
        target.updateText = (TextView) view;
        view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
        target.coverImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.finish_image, "field 'finishImage'");
        target.finishImage = (ImageView) view;
    }

    public static void reset(BangumiOnlineItemAdapter.ViewHolder target) {
        target.titleText = null;
        target.updateText = null;
        target.coverImage = null;
        target.finishImage = null;
    }
}
