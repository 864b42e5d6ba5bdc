/*
 * Handles the request for the stick items at the top of the recommend screen. It shows the loading
 * layout and toasts a failure. When more than one item arrives, it adds a header built from them
 * to the grid. When the request finishes, it starts the page load, so the grid's first page is
 * requested only after this request ends.
 */
package tv.acfun.app.view.fragment;

import java.util.List;

import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.RecommendsCallback;
import tv.acfun.app.model.bean.Recommend;

/**
 * 置顶推荐加载回调函数
 */
class RecommendFragment$StickLoadCallback extends RecommendsCallback {
    final RecommendFragment fragment;


    RecommendFragment$StickLoadCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();

        RecommendFragment.showLoadingLayout(this.fragment);
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        super.onFailure(errorCode, errorMessage);
        ToastUtil.showError(this.fragment.getActivity().getApplicationContext(),
                errorCode, errorMessage);
    }

    @Override
    public final void onFinish() {
        super.onFinish();

        RecommendFragment.loadPage(this.fragment);
    }

    @Override
    public final void onRecommendsLoaded(List<Recommend> recommends) {
        super.onRecommendsLoaded(recommends);

        // The header reads two items on tablets, so fewer than two leaves the grid without one;
        // the grid check skips views already reset.
        if (recommends.size() > 1 && this.fragment.recommendGrid != null) {
            this.fragment.recommendGrid.addHeaderView(new RecommendFragment$HeadView(this.fragment,
                    this.fragment.getActivity().getApplicationContext(), recommends));
        }
    }

}
