/*
 * Holds a pack type string from the constructor, read back via getPackType.
 */
package com.dalrator.apps.wuliushijie.event;

public class PackType {
    private String packType;

    public PackType(String packType) {
        this.packType = packType;
    }

    public String getPackType() {
        return packType;
    }
}
