/*
 * Opens a screen for one stick item when its header frame is tapped. The item goes into a bundle
 * under the key "recommend", and its config value picks which activity the slide-activity helper
 * starts. The header creates one listener per item, so each frame carries its own item.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.Recommend;
import tv.acfun.app.view.activity.BangumiDetailActivity;
import tv.acfun.app.view.activity.BangumiOnlineActivity;
import tv.acfun.app.view.activity.RecommendWebActivity;

/**
 * 顶部条目点击事件监听器
 */
class RecommendFragment$HeadView$ExtOnClickListener implements View.OnClickListener {
    final RecommendFragment$HeadView headView;
    private Recommend recommend;

    RecommendFragment$HeadView$ExtOnClickListener(RecommendFragment$HeadView headView,
                                                  Recommend recommend) {
        this.headView = headView;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("recommend", recommend);

        // Config 1 opens the bangumi detail activity, 2 the bangumi online activity and 3 the web
        // activity; any other value leaves the tap without effect.
        switch (recommend.getConfig()) {
            case 1:
                IntentHelper.startSlideActivity(this.headView.fragment.getActivity(),
                        BangumiDetailActivity.class,
                        bundle);
                break;

            case 2:
                IntentHelper.startSlideActivity(this.headView.fragment.getActivity(),
                        BangumiOnlineActivity.class,
                        bundle);
                break;

            case 3:
                IntentHelper.startSlideActivity(this.headView.fragment.getActivity(),
                        RecommendWebActivity.class,
                        bundle);
                break;

            default:
                break;
        }
    }
}
