package com.dalrator.sdk.system;

import java.util.Timer;
import java.util.TimerTask;

/** Background timer of the framework's repeating jobs (slide shows). */
public class AppTimer extends Timer {
    public AppTimer() {
        super(true);
    }

    public static void cancel(AppTimer timer, TimerTask task) {
        if (task != null) task.cancel();
        if (timer != null) timer.cancel();
    }
}
