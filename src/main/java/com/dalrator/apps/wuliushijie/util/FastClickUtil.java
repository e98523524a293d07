package com.dalrator.apps.wuliushijie.util;

/**
 * Drops repeated taps: a tap within MIN_DELAY ms of the last accepted one is "fast".
 */
public class FastClickUtil {
    private static final long MIN_DELAY = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
