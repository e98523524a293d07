/*
 * Carries an int position set in the constructor and read via getPosition.
 */
package com.dalrator.apps.wuliushijie.event;

public class ReplyEvent {

    private int position;

    public ReplyEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
