package com.dalrator.sdk.engine.data;

/** What a module is bound to: a spot (item) and the parent item it sits under. */
public class Transaction {
    private final Long parentId, spotId;

    public Transaction(Long parentId, Long spotId) {
        this.parentId = parentId;
        this.spotId = spotId;
    }

    public Long getParentId() { return parentId; }
    public Long getSpotId() { return spotId; }
}
