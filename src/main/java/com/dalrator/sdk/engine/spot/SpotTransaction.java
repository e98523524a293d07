package com.dalrator.sdk.engine.spot;

/** The item a page shows, with its parent. */
public class SpotTransaction {
    private final Long itemId, parentId;

    public SpotTransaction(Long itemId, Long parentId) {
        this.itemId = itemId;
        this.parentId = parentId;
    }

    public Long getItemId() { return itemId; }
    public Long getParentId() { return parentId; }
}
