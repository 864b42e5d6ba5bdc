/*
 * Handles the first page of the recommend grid. When the request starts, it shows the loading
 * layout and clears the fragment's first-load flag. When items arrive, it builds the adapter and
 * attaches it to the grid. An empty result shows the empty layout; a failure shows it too, plus a
 * toast.
 */
package tv.acfun.app.view.fragment;

import java.util.List;

import tv.acfun.app.control.adapter.RecommendItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.RecommendsCallback;
import tv.acfun.app.model.bean.Recommend;

/**
 * 首次加载回调函数
 */
class RecommendFragment$FirstLoadCallback extends RecommendsCallback {
    final RecommendFragment fragment;


    RecommendFragment$FirstLoadCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();

        RecommendFragment.showLoadingLayout(this.fragment);
        // Cleared at start rather than on success, so even after a failed first page the next
        // loadPage goes through the continue-load callback.
        this.fragment.firstLoad = false;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        super.onFailure(errorCode, errorMessage);
        RecommendFragment.showErrorLayout(this.fragment);
        ToastUtil.showError(this.fragment.getActivity().getApplicationContext(),
                errorCode, errorMessage);
    }

    @Override
    public final void onRecommendsLoaded(List<Recommend> recommends) {
        super.onRecommendsLoaded(recommends);

        if (recommends.size() == 0) {
            RecommendFragment.showErrorLayout(this.fragment);
        } else if (this.fragment.recommendGrid != null) {
            RecommendFragment.showContentLayout(this.fragment);
            this.fragment.adapter = new RecommendItemAdapter
                    (this.fragment.getActivity().getApplicationContext(), recommends);
            this.fragment.recommendGrid.setAdapter(this.fragment.adapter);
        }
    }
}
