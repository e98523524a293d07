/*
 * Wraps a code string set in the constructor and read via getCode.
 */
package com.dalrator.apps.wuliushijie.event;

public class CodeEvent {
    private String code;
    public CodeEvent(String code){
        this.code=code;
    }

    public String getCode(){
        return code;
    }
}
