package com.dalrator.sdk.pay;

import android.view.View;

/** The stepper's plus: reads the typed count, adds one and applies it. */
class AddClickListener implements View.OnClickListener {
    private final ControlNumberButton button;

    AddClickListener(ControlNumberButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.readInput();
        button.count++;
        button.applyCount();
    }
}
