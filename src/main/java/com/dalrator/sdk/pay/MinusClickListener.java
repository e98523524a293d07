package com.dalrator.sdk.pay;

import android.view.View;

/** The stepper's minus: reads the typed count, takes one off and applies it. */
class MinusClickListener implements View.OnClickListener {
    private final ControlNumberButton button;

    MinusClickListener(ControlNumberButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.readInput();
        button.count--;
        button.applyCount();
    }
}
