package com.dalrator.sdk.ui.module.miaomu;

/** One kind of nursery stock, ticked or not in the kind picker. */
public class KindItem {
    public String name;
    public boolean checked;

    public KindItem(String name) {
        this.name = name;
    }
}
