/*
 * Stores an int position from the constructor, read back through getClickPosition.
 */
package com.dalrator.apps.wuliushijie.event;

public class ZhuanxianItemClickEvent {
    private int position;

     public ZhuanxianItemClickEvent(int position) {
        this.position = position;
    }

    public int getClickPosition() {
        return position;
    }
}
