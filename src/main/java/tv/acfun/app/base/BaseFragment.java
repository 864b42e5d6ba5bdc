package tv.acfun.app.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import tv.acfun.animation.R;
import tv.acfun.app.base.internal.LayoutHolder;
import tv.acfun.app.model.api.ApiHelper;

public abstract class BaseFragment extends Fragment {

    /**
     * 容器绑定
     */
    @InjectView(R.id.content)
    @Optional
    public FrameLayout customContainer;

    /**
     * 布局控制器
     */
    public LayoutHolder layoutHolder;

    /**
     * 请求标识
     */
    public Object requestTag = new Object();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The holder is built before onContentReady, so subclasses can call showLoading there.
        initLayoutHolder(savedInstanceState);
        onContentReady(savedInstanceState);
    }

    /**
     * 初始化布局控制器
     * @param savedInstanceState 缓存数据
     */
    protected void initLayoutHolder(Bundle savedInstanceState) {
        if (customContainer != null) {
            layoutHolder = LayoutHolder.wrap(customContainer);
        } else {
            // Injection happens only on this path. The R.id.content container it finds is wrapped,
            // else a FrameLayout root; with neither, layoutHolder stays null.
            ButterKnife.inject(this, getView());
            if (customContainer != null || getView() instanceof FrameLayout) {
                layoutHolder = LayoutHolder.wrap(customContainer != null ? customContainer : (FrameLayout) getView());
            }
        }
    }

    /**
     * 界面就绪
     * @param savedInstanceState 缓存数据
     */
    protected void onContentReady(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The view's requests go with it; a rebuilt view asks again in onContentReady.
        ApiHelper.getInstance(getActivity().getApplicationContext()).cancelAll(requestTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged with this fragment's requestTag.
        ApiHelper.getInstance(getActivity().getApplicationContext()).cancelAll(requestTag);
    }
}
