/*
 * Slides the load-more footer down out of view over 200 ms while moving the list back to its
 * resting position.
 */
package tv.acfun.app.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;

class LoadMoreLayout$HideAnimator extends ValueAnimator implements ValueAnimator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        final LoadMoreLayout layout;

        LoadMoreLayout$HideAnimator(LoadMoreLayout layout) {
            this.layout = layout;
            setDuration(200);
            // If footerHeight is 96, values run from 0 to 96: the footer moves from 0 down to 96
            // and the list from -96 back to 0, reversing LoadMoreLayout$ShowAnimator.
            setIntValues(0, layout.footerHeight);

            addListener(this);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Clearing shown at the start, not the end, makes further hideFooter calls during this
            // animation do nothing.
            layout.shown = false;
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
            layout.animating = false;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int y = (int) animation.getAnimatedValue();
            layout.footer.setTranslationY(y);
            layout.listView.setTranslationY(y - layout.footerHeight);
        }
    }
