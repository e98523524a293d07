package com.dalrator.apps.wuliushijie.util;

/**
 * Counts for display: from 10000 on in 万 with one decimal, e.g. 12345 -> "1.2万".
 */
public class CodeUtils {

    public static String transNum(Integer num) {
        if (num == null) {
            return "0";
        }
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(java.util.Locale.CHINA, "%.1f万", num / 10000.0);
    }
}
