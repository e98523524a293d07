package com.dalrator.apps.wuliushijie.bean;

/**
 * A bare answer {retcode}.
 */
public class BasicData {

    private String retcode;

    public String getRetcode() {
        return retcode;
    }
}
