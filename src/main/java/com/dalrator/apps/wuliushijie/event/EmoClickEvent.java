/*
 * Carries two int fields, position and currentPageIndex, both public and set by the constructor.
 */
package com.dalrator.apps.wuliushijie.event;

public class EmoClickEvent {
    public int position;
    public int currentPageIndex;

    public EmoClickEvent(int position, int currentPageIndex) {
        this.position = position;
        this.currentPageIndex = currentPageIndex;
    }
}
