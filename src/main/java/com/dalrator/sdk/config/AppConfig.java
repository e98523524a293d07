/*
 * Plain mutable statics read by the framework's screens. Defaults are set when the class loads,
 * and any code may overwrite them.
 */
package com.dalrator.sdk.config;

import android.content.res.Resources;
import android.graphics.Color;

/** Sizes, colours and switches of the framework's screens. */
public class AppConfig {
    /**
     * Read once at class load. With a density of 2, 48 dp gives 96 px for screenWidth and
     * titleBarHeight.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public static int textSizeBase = 16, standardTextSize = 16, listTextSize = 16;
    public static int screenWidth = (int) (48 * DENSITY), titleBarHeight = (int) (48 * DENSITY), listIconSize = (int) (60 * DENSITY);
    public static int primaryTextColor = Color.rgb(51, 51, 51), secondaryTextColor = Color.GRAY, subtitleTextColor = Color.GRAY;
    public static boolean hideBackButton, loggedIn, keepRootOnLoginExit;
    public static long selectedItemId;
    public static int slideInterval = 5000, slideAnimationDuration = 1000;
    /**
     * bigPictureSize copies screenSpec's value at load, so later changes to screenSpec do not
     * carry over.
     */
    public static String screenSpec = "720_1280", bigPictureSize = screenSpec;
    /** Placeholder picture shown while a big picture loads; none when null. */
    public static Integer bigPictureLoadFlag;
    public static String shareInfoText = "", sendCodeUrl = "", mediaItemType = "media";
}
