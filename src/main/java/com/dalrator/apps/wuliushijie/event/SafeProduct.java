/*
 * Holds a single string passed at construction, readable through getSafeProduct.
 */
package com.dalrator.apps.wuliushijie.event;

public class SafeProduct {
    private String safeProduct;

    public SafeProduct(String safeProduct) {
        this.safeProduct = safeProduct;
    }

    public String getSafeProduct() {
        return safeProduct;
    }
}
