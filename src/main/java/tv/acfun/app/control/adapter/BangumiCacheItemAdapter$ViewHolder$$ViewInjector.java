/*
 * Binds the required video_text view into a cache-list ViewHolder, and reset clears it. A row
 * layout without that id makes findRequiredView fail at bind time.
 */
package tv.acfun.app.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class BangumiCacheItemAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BangumiCacheItemAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_text, "field 'videoText'");
        target.videoText = (TextView) view;
    }

    public static void reset(BangumiCacheItemAdapter.ViewHolder target) {
        target.videoText = null;
    }
}
