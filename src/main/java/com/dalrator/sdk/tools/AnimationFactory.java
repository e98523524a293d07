/*
 * Creates the bottom panels' slide-in and slide-out animations from one shared helper.
 */
package com.dalrator.sdk.tools;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slide animations of the bottom panels (time picker, share sheet). */
public class AnimationFactory {
    public static Animation createEnterAnimation() {
        return slide(1f, 0f);
    }

    public static Animation createExitAnimation() {
        return slide(0f, 1f);
    }

    /**
     * Y offsets are fractions of the view's own height, so 1f starts one full height below its
     * place; enter runs 1 to 0, exit runs 0 to 1, each over 300 ms.
     */
    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(300);
        return a;
    }
}
