package com.dalrator.sdk.ui.module;

import java.util.TimerTask;

/** Each tick of the background slide show asks the module's handler for the next picture. */
class BackGroundTimerTask extends TimerTask {
    private final BackGroundViewModule module;

    BackGroundTimerTask(BackGroundViewModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        module.handler.sendEmptyMessage(0);
    }
}
