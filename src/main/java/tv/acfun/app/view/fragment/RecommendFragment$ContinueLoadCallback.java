/*
 * Handles the response to a load-more page request. When items arrive, it appends them to the
 * adapter's existing list and refreshes the grid. On an empty page or a failure, it steps the
 * fragment's page counter back and shows a toast. In either case it hides the loading footer when
 * the request finishes.
 */
package tv.acfun.app.view.fragment;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.RecommendsCallback;
import tv.acfun.app.model.bean.Recommend;

/**
 * 继续加载回调函数
 */
class RecommendFragment$ContinueLoadCallback extends RecommendsCallback {
    final RecommendFragment fragment;

    RecommendFragment$ContinueLoadCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        super.onFailure(errorCode, errorMessage);
        // A failed page is stepped back too, so the next load-more asks for it again.
        this.fragment.page = this.fragment.page - 1;
        ToastUtil.showError(this.fragment.getActivity().getApplicationContext(), errorCode,
                errorMessage);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.fragment.loadMoreLayout.hideFooter();
    }

    @Override
    public final void onRecommendsLoaded(List<Recommend> recommends) {
        super.onRecommendsLoaded(recommends);

        // An empty page means the list has run out; undoing the counter means that if page 3 comes
        // back empty, page stays 2 and the next load-more asks for 3 again.
        if (recommends.size() == 0) {
            this.fragment.page = this.fragment.page - 1;
            ToastUtil.show(this.fragment.getActivity().getApplicationContext(),
                    R.string.fragment_recommend_end);
        } else if (this.fragment.recommendGrid != null) {
            List<Recommend> oldRecommends = this.fragment.adapter.recommendList;
            oldRecommends.addAll(recommends);
            this.fragment.adapter.recommendList = oldRecommends;
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
