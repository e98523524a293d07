package com.dalrator.sdk.pay;

/** One line of the shopping cart. */
public class CartItem {
    private int quantity;

    public CartItem(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
