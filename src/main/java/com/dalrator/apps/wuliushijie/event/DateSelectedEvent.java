/*
 * Holds a date string from the constructor, returned unchanged by getDateString.
 */
package com.dalrator.apps.wuliushijie.event;

public class DateSelectedEvent {
    private String date;
    public DateSelectedEvent(String  date){
        this.date = date;
    }

    public String getDateString(){
        return date;
    }
}
