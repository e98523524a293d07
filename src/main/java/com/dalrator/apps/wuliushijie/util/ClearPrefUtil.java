/*
 * Blanks the stored user session values, such as ids, phone numbers, role flags, name, password
 * and token, by saving an empty string to each through PrefUtil.
 */
package com.dalrator.apps.wuliushijie.util;

/***
 * 清除SharePerference数据工具类
 */
public class ClearPrefUtil {
    public static void clearSp() {
        PrefUtil.saveUserId("");
        PrefUtil.saveUserPhone("");
        PrefUtil.saveLoginPhoneNum("");
        PrefUtil.setIdentity("");
        PrefUtil.setIsTackCC("");
        PrefUtil.setIsSaleMan("");
        PrefUtil.saveInsuVip("");
        PrefUtil.saveIaLevel("");
        PrefUtil.saveUserName("");
        PrefUtil.savePassword("");
        PrefUtil.saveToken("");
    }
}
