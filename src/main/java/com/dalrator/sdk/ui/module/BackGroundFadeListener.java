package com.dalrator.sdk.ui.module;

import android.view.animation.Animation;

/** Drops the background's fade-in once it has run (the view stays opaque). */
class BackGroundFadeListener implements Animation.AnimationListener {
    private final BackGroundViewModule module;

    BackGroundFadeListener(BackGroundViewModule module) {
        this.module = module;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        module.setAnimation(null);
    }
}
