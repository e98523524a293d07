package com.dalrator.sdk.settings;

import com.dalrator.sdk.config.AppConfig;

/** Title bar height, base text size and back button switch of the framework screens. */
public class UiSettings {
    public static int screenWidth = AppConfig.screenWidth, textSizeBase = AppConfig.textSizeBase;
    public static boolean hideBackButton;
}
