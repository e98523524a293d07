package com.dalrator.sdk.ui.view;

import android.os.Handler;
import android.os.Message;

/** Ticks WaterWave's ripples every 50 ms while any are left. */
class WaveHandler extends Handler {
    private final WaterWave wave;

    WaveHandler(WaterWave wave) {
        this.wave = wave;
    }

    @Override
    public void handleMessage(Message msg) {
        wave.updateRipples();
        wave.invalidate();
        if (wave.ripples.size() > 0) sendEmptyMessageDelayed(0, 50);
    }
}
