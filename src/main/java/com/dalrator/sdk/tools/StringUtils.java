package com.dalrator.sdk.tools;

/** Checks of form input. */
public class StringUtils {
    /** True for a text with something other than blanks. */
    public static boolean isValid(String s) {
        return s != null && s.trim().length() > 0;
    }
}
