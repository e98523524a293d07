/*
 * Sets an AyButton to 60% opacity while a finger is down and back to full opacity on release or
 * cancel.
 */
package com.dalrator.sdk.ui.view;

import android.view.MotionEvent;
import android.view.View;

/** AyButton's default press look: dimmed while pressed. */
class AyButtonTouchListener implements View.OnTouchListener {
    private final AyButton button;

    AyButtonTouchListener(AyButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int a = event.getAction();
        if (a == MotionEvent.ACTION_DOWN) button.setAlpha(0.6f);
        else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) button.setAlpha(1f);
        // Returning false leaves the event unconsumed, so clicks still fire.
        return false;
    }
}
