/*
 * Accepts a phone text only if it has one or more characters and all are digits 0-9; null or empty
 * fails.
 */
package com.dalrator.sdk.tools;

/** Checks typed values. */
public class Validator {
    public static boolean isValid(String phone) {
        return phone != null && phone.matches("\\d+");
    }
}
