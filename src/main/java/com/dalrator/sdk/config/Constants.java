/*
 * textSizeBase copies AppConfig's value once, when this class loads.
 */
package com.dalrator.sdk.config;

/** Fixed framework values. */
public class Constants {
    public static int textSizeBase = AppConfig.textSizeBase;
    public static boolean hideBackButton;
    public static long defaultItemId;
}
