package com.dalrator.sdk.ui.module;

/** A module kept for reuse by the next page. */
public class ModuleCache {
    public static Object cached;
}
