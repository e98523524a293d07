/*
 * Holds one public int, currentPageIndex, set by the constructor and directly writable.
 */
package com.dalrator.apps.wuliushijie.event;

public class PageSelectedChangeEvent {
    public int currentPageIndex;

    public PageSelectedChangeEvent(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }
}
