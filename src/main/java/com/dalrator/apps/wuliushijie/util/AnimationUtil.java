/*
 * Pulses a view by shrinking it and scaling it back, and forwards each animation event to an empty
 * hook that a subclass can override. startScale returns this instance so calls can be chained.
 */
package com.dalrator.apps.wuliushijie.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 动画工具类
 */
public class AnimationUtil {

    /**
     * 缩放
     *
     * @param view 控件
     * @return 自身
     */
    public AnimationUtil startScale(final View view) {
        // Scales both axes from 1 to 0.9 around the view's centre, since the pivots are half the
        // view's own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, .9f, 1f, .9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(1000);
        // One repeat in reverse mode gives a 1 s shrink and a 1 s grow back, so the view ends at
        // full size after 2 s.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new MyListener());
        return this;
    }

    public void onScaleStart() {

    }

    public void onScaleEnd() {

    }

    public void onScaleRepeat() {

    }

    /**
     * As an inner class, it calls the hooks on the enclosing instance, so a subclass's overrides
     * receive the events.
     */
    private class MyListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            onScaleStart();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onScaleEnd();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            onScaleRepeat();
        }
    }

}
