package com.dalrator.sdk.image;

/** Which picture of an item to load: item id, version time, size spec, kind and width_height ratio. */
public class ImageLoadParams {
    public String itemId, time, size, kind, ratio;

    public Long getItemId() {
        return itemId != null && itemId.matches("\\d+") ? Long.valueOf(itemId) : null;
    }
}
