/*
 * A single shared cart whose item list is handed out as-is, so callers change the cart through it.
 */
package com.dalrator.sdk.pay;

import java.util.ArrayList;
import java.util.List;

/** The app-wide shopping cart. */
public class ShoppingCart {
    public static final ShoppingCart instance = new ShoppingCart();
    private final List<CartItem> items = new ArrayList<CartItem>();

    public List<CartItem> getItems() {
        return items;
    }
}
