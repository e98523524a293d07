package com.dalrator.sdk.engine.page;

import com.dalrator.sdk.engine.spot.SpotTransaction;

/** A request to show the page of an item. */
public class PageRequest extends SpotTransaction {
    private long themeId;

    public PageRequest(Long itemId, Long parentId) {
        super(itemId, parentId);
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }
}
