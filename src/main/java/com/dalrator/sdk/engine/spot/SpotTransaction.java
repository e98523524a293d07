package com.dalrator.sdk.engine.spot;

import com.dalrator.sdk.engine.data.ModuleData;

/** The item a page shows, with its parent. */
public class SpotTransaction extends ModuleData {
    public SpotTransaction(Long itemId, Long parentId) {
        super(itemId, parentId, 0);
    }
}
