package com.dalrator.apps.wuliushijie.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.youth.picker.entity.PickerData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers shared by the screens: identities, dates, image addresses and the comma-separated
 * address lists of the publish forms.
 */
public class StringUtil {
    /** Text of an address list that holds no address yet. */
    private static final String EMPTY_ADDR = "可选五个";

    /**
     * The identity type the server keeps for a picker label (PickerHelper.showIdentityDialog):
     * "车主", "发货人" or "物流公司".
     */
    public static String getIdentityType(String identity) {
        if (identity == null) {
            return "";
        }
        return identity.startsWith("发货人") ? "发货人" : identity;
    }

    /**
     * The sub-kind of a consignor label: "企业" for "发货人(企业)", "个人" for "发货人(个人)", ""
     * for the other identities. Register sends this one when it is not empty, else the type.
     */
    public static String getIdentityParam(String identity) {
        if (identity != null && identity.startsWith("发货人(") && identity.endsWith(")")) {
            return identity.substring(4, identity.length() - 1);
        }
        return "";
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** Now, as shown for the last refresh of a list. */
    public static String getFormatTime() {
        return format("yyyy-MM-dd HH:mm", System.currentTimeMillis());
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** Milliseconds as "yyyy-MM-dd". */
    public static String getDate(Long millis) {
        return millis == null ? "" : format("yyyy-MM-dd", millis);
    }

    /** A server date, in milliseconds or already as text, as "yyyy-MM-dd HH:mm". */
    public static String getDateAndTimeString(String date) {
        if (date == null) {
            return "";
        }
        String s = date.trim();
        if (s.matches("\\d{9,}")) {
            return format("yyyy-MM-dd HH:mm", Long.parseLong(s));
        }
        return s.length() > 16 ? s.substring(0, 16) : s;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A server file path as a full address: a full address stays, a path goes under the server. */
    private static String getUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = UrlCollect.getBaseUrl();
        return (base.endsWith("/") ? base : base + "/") + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String getHeadUrl(String path) {
        return getUrl(path);
    }

    public static String getImage(String path) {
        return getUrl(path);
    }

    public static String getQualificationUrl(String path) {
        return getUrl(path);
    }

    public static String getLuntanUrl(String path) {
        return getUrl(path);
    }

    public static String getLuntanVideoPicUrl(String path) {
        return getUrl(path);
    }

    /** A phone number with its middle digits hidden, e.g. 138****5678. */
    public static String getStarString(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** An order's comma-separated address list, shown as one line. */
    public static String getCorrentStringOfCity(String addr) {
        if (addr == null) {
            return "";
        }
        return addr.replaceAll("\\s*,\\s*", "、").replaceAll("^、+|、+$", "");
    }

    /** The order type of the search choice, as the publish forms set it: "车源" is 0 (CarFragment), "货源" is 1 (GoodsFragment), else all (""). */
    public static String getOrderType(String text) {
        if ("车源".equals(text)) {
            return "0";
        }
        if ("货源".equals(text)) {
            return "1";
        }
        return "";
    }

    /** The place picked: the city, or the province where no city was picked. */
    public static String getPicker(PickerData pickerData) {
        String city = pickerData.getSecondText();
        if (!TextUtils.isEmpty(city)) {
            return city;
        }
        String province = pickerData.getFirstText();
        return province == null ? "" : province;
    }

    /** The address list with addr added at its end. */
    public static String getEndAddr(Context context, CharSequence list, String addr) {
        String s = list == null ? "" : list.toString().trim();
        if (s.isEmpty() || EMPTY_ADDR.equals(s)) {
            return addr;
        }
        return s + "," + addr;
    }

    /** The address list without its last address; the empty-list text once none is left. */
    public static String deteleCity(Context context, CharSequence list) {
        String s = list == null ? "" : list.toString();
        int i = s.lastIndexOf(',');
        return i > 0 ? s.substring(0, i) : EMPTY_ADDR;
    }
}
