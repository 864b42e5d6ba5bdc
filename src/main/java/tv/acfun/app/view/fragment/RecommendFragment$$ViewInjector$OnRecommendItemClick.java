/*
 * Opens the screen for a tapped recommendation in the staggered grid. It turns the grid position
 * into an adapter index and fetches that Recommend. The Recommend goes into a bundle under the key
 * recommend, and the screen its config value names is started through IntentHelper's slide
 * transition.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.etsy.android.grid.StaggeredGridView;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.view.activity.BangumiDetailActivity;
import tv.acfun.app.view.activity.BangumiOnlineActivity;
import tv.acfun.app.view.activity.RecommendWebActivity;

final class RecommendFragment$$ViewInjector$OnRecommendItemClick implements AdapterView.OnItemClickListener {
    /**
     * The fragment whose adapter holds the recommendations and whose activity launches the
     * screens.
     */
    final RecommendFragment fragment;

    RecommendFragment$$ViewInjector$OnRecommendItemClick(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions also count header views, so the header count is subtracted to get the
        // adapter index. A click on the pinned header gives a negative index and is ignored here.
        int itemPosition = position - ((StaggeredGridView) parent).getHeaderViewsCount();
        // With one header, a tap at grid position 3 gives index 2, the third recommendation. A tap
        // at position 0 gives -1 and does nothing.
        if (itemPosition >= 0) {
            Recommend recommend = fragment.adapter.getRecommend(itemPosition);
            Bundle bundle = new Bundle();
            // The whole Recommend is passed under one key, so all three target screens get the
            // same bundle.
            bundle.putSerializable("recommend", recommend);

            // The config value picks the screen: 1 detail, 2 online, 3 web page. Any other value
            // does nothing. The header click listener uses the same mapping, so keep both in step.
            switch (recommend.getConfig()) {
                case 1:
                    IntentHelper.startSlideActivity(fragment.getActivity(),
                            BangumiDetailActivity.class,
                            bundle);
                    break;

                case 2:
                    IntentHelper.startSlideActivity(fragment.getActivity(),
                            BangumiOnlineActivity.class,
                            bundle);
                    break;

                case 3:
                    IntentHelper.startSlideActivity(fragment.getActivity(),
                            RecommendWebActivity.class,
                            bundle);
                    break;

                default:
                    break;
            }
        }
    }
}
