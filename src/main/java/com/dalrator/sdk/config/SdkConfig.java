package com.dalrator.sdk.config;

/** Settings of the framework: sizes, server, root item and the code that opens the config screen. */
public class SdkConfig {
    public static int screenWidth = AppConfig.screenWidth, textSizeBase = AppConfig.textSizeBase;
    public static boolean hideBackButton;
    public static long rootItemId;
    public static String homeChildType = "1", serverUrl = "", configCode = "dalrator-config";
}
