/*
 * Slides the load-more footer up into view over 200 ms, lifting the list by the footer's height,
 * then marks the footer shown and calls the layout's callback.
 */
package tv.acfun.app.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;

class LoadMoreLayout$ShowAnimator extends ValueAnimator implements ValueAnimator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        final LoadMoreLayout layout;

        LoadMoreLayout$ShowAnimator(LoadMoreLayout layout) {
            this.layout = layout;
            setDuration(200);
            // If footerHeight is 96, values run from 96 to 0: the footer rises from 96 to 0 and
            // the list from 0 to -96, keeping its last rows above the footer.
            setIntValues(layout.footerHeight, 0);

            addListener(this);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            layout.animating = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            layout.shown = true;
            layout.animating = false;

            // shown is already true here, so a hideFooter call made inside onLoadMore starts the
            // hide animation at once.
            if (layout.callback != null)
                layout.callback.onLoadMore();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int y = (int) animation.getAnimatedValue();
            layout.footer.setTranslationY(y);
            layout.listView.setTranslationY(y - layout.footerHeight);
        }
    }
