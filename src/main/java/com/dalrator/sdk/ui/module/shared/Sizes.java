package com.dalrator.sdk.ui.module.shared;

import android.content.res.Resources;

/** Sizes in pixels shared by the framework's form screens. */
public class Sizes {
    public static int iconSize = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
}
