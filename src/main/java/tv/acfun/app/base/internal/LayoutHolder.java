/*
 * Switches a FrameLayout between three states: empty, loading and content. It does this by
 * toggling the visibility of the frame's single original child and of two placeholder views that
 * wrap adds. wrap sets these up only for a non-null container that is not a ScrollView and has
 * exactly one child. Otherwise the views stay null and every show method does nothing. The loading
 * animation starts in showLoading and stops in showEmpty or showContent.
 */
package tv.acfun.app.base.internal;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

/**
 * 状态布局控制器
 */
public class LayoutHolder {

    /**
     * 主容器
     */
    private FrameLayout container;

    /**
     * 空布局
     */
    private View emptyView;

    /**
     * 加载布局
     */
    private View loadingView;
    /**
     * Set in wrap together with loadingView, so a non-null loadingView means these are set too.
     */
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    /**
     * 内容布局
     */
    private View contentView;

    /**
     * 获取布局控制器
     */
    public static LayoutHolder wrap(FrameLayout container) {
        LayoutHolder holder = new LayoutHolder();
        holder.container = container;
        // A null container still yields a holder, so callers never get null back; its show methods
        // then change nothing.
        if (container != null) {
            // ScrollView extends FrameLayout but accepts only one child, so adding the two
            // placeholders to it would throw.
            if (!(container instanceof ScrollView)) {
                // Only a single existing child is treated as content. With zero children, or with
                // two or more, no placeholders are added.
                if (container.getChildCount() == 1) {
                    holder.contentView = container.getChildAt(0);
                    // Inflated with the container as parent so its layout params apply, but not
                    // attached yet. The addView calls below attach the placeholders after the
                    // content child, so they draw above it.
                    holder.emptyView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_empty_holder, container, false);
                    holder.loadingView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_loading_holder, container, false);
                    holder.container.addView(holder.emptyView);
                    holder.container.addView(holder.loadingView);
                    
                    // 获取加载动画
                    holder.loadingImage = ButterKnife.findById(holder.loadingView, R.id.loading_image);
                    // The cast requires the drawable of the loading_image view to be an
                    // AnimationDrawable.
                    holder.loadingAnimation = (AnimationDrawable) holder.loadingImage.getDrawable();
                }
            }
        }
        return holder;
    }

    /**
     * 显示空布局
     */
    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            // Stops the animation before hiding the view, so it does not keep running while the
            // loading view is gone.
            loadingAnimation.stop();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载布局
     */
    public final void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingAnimation.start();
            loadingView.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示内容布局
     */
    public final void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingAnimation.stop();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
