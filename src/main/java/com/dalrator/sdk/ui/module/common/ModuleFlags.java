package com.dalrator.sdk.ui.module.common;

/** One-shot switches that a page sets for the next screen it opens. */
public class ModuleFlags {
    /** The favourites screen shows the goods tab instead of the yaoyiyao tab. */
    public static boolean showGoods;
}
