package com.dalrator.apps.wuliushijie.listener;

/**
 * Gets the text picked in a choice popup (e.g. GenderPopWindow).
 */
public interface ChexingPopClickListener {
    void getString(String text);
}
