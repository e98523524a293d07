/*
 * Swaps a pressed background resource and label colour onto an AyButton when a touch goes down,
 * and restores the regular pair on release or cancel.
 */
package com.dalrator.sdk.ui.view;

import android.view.MotionEvent;
import android.view.View;

/** AyButton's press look set by setBackgroundStyle: pressed background and label colour while pressed. */
class AyButtonStyleTouchListener implements View.OnTouchListener {
    private final AyButton button;
    /**
     * pressedBackground and regular are drawable resource ids. pressedTextColor and color are
     * colour values for setLabelColor.
     */
    private final int pressedBackground, pressedTextColor, color, regular;

    AyButtonStyleTouchListener(AyButton button, int pressedBackground, int pressedTextColor, int color, int regular) {
        this.button = button;
        this.pressedBackground = pressedBackground;
        this.pressedTextColor = pressedTextColor;
        this.color = color;
        this.regular = regular;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int a = event.getAction();
        if (a == MotionEvent.ACTION_DOWN) {
            button.setBackgroundResource(pressedBackground);
            button.setLabelColor(pressedTextColor);
        } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            button.setBackgroundResource(regular);
            button.setLabelColor(color);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
