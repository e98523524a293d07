/*
 * Wraps a goods type string from the constructor, exposed by getGoodsType.
 */
package com.dalrator.apps.wuliushijie.event;

public class GoodsType {
    private String goodsType;

    public GoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsType() {
        return goodsType;
    }
}
