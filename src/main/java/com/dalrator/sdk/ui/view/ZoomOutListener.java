/*
 * Forwards the end of an AnimaTextView zoom-out animation to the view's end listener; the start
 * and repeat callbacks do nothing.
 */
package com.dalrator.sdk.ui.view;

import android.view.animation.Animation;

/** Tells AnimaTextView's AnimationEndListener when the zoom-out ends. */
class ZoomOutListener implements Animation.AnimationListener {
    private final AnimaTextView view;

    ZoomOutListener(AnimaTextView view) {
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // listener may be unset, in which case the animation end is ignored.
        if (view.listener != null) view.listener.onAnimationEnd();
    }
}
