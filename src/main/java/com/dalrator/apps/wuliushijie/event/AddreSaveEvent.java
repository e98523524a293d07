/*
 * Holds a message string set at construction, readable only through getMsg.
 */
package com.dalrator.apps.wuliushijie.event;

    public class AddreSaveEvent {

    private String mMsg;

    public AddreSaveEvent(String msg){
        mMsg=msg;
    }

    public String getMsg(){
        return mMsg;
    }
}
