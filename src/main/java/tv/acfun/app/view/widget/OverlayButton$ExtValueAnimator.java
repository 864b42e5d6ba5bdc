/*
 * Shakes an OverlayButton sideways around its current horizontal translation, then restores that
 * position, clears the shaking flag and calls the button's callback.
 */
package tv.acfun.app.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;

import tv.acfun.app.control.util.UnitUtil;

class OverlayButton$ExtValueAnimator extends ValueAnimator implements ValueAnimator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        private float startX;
        final OverlayButton button;
        private float offset;

        OverlayButton$ExtValueAnimator(OverlayButton button) {
            this.button = button;
            offset = UnitUtil.dpToPx(button.getContext(), 4);

            setDuration(60);
            setRepeatCount(2);
            // Each run goes from -offset to +offset in 60 ms; setRepeatCount(2) adds two more
            // runs, so the shake lasts about 180 ms, restarting from -offset each time.
            setFloatValues(-offset, offset);

            addListener(this);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            button.shaking = true;
            // Captured at start so the shake is relative to where the button already sits; the
            // last frame would leave it at startX plus offset, so onAnimationEnd moves it back to
            // startX.
            startX = button.getTranslationX();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            button.setTranslationX(startX);
            button.shaking = false;
            if (button.callback != null)
                button.callback.onShakeEnd();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            button.setTranslationX(startX + (float) animation.getAnimatedValue());
        }
    }
