package com.dalrator.sdk.ui.stage;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size of the device, as the framework's root screen measured it. */
public class SpotliveTabBarRootActivity {
    public static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static int getScreenWidth() { return displayMetrics.widthPixels; }
    public static int getScreenHeight() { return displayMetrics.heightPixels; }
    public static int getWindowWidth() { return displayMetrics.widthPixels; }
}
