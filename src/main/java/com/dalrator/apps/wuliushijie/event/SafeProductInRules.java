/*
 * Holds a string from the constructor, returned by getSafeProduct; same shape as SafeProduct but a
 * distinct type.
 */
package com.dalrator.apps.wuliushijie.event;

public class SafeProductInRules {
    private String safeProduct;

    public SafeProductInRules(String safeProduct) {
        this.safeProduct = safeProduct;
    }

    public String getSafeProduct() {
        return safeProduct;
    }
}
