/*
 * Reports whether Build.MANUFACTURER, lowercased, contains any of four fixed substrings, so
 * callers can branch on those device makers.
 */
package com.dalrator.apps.wuliushijie.util;

import android.os.Build;

/**
 * 判断手机型号
 */

public class PhoneTypeUtil {
    //判断是否是小米，乐视，htc手机
    public static boolean isErrorPhone() {
        return Build.MANUFACTURER.toLowerCase().contains("htc")
                || Build.MANUFACTURER.toLowerCase().contains("xiaomi")
                || Build.MANUFACTURER.toLowerCase().contains("letv")
                || Build.MANUFACTURER.toLowerCase().contains("leshi");
    }
}
