package com.dalrator.apps.wuliushijie.http;

public interface MyHttp {
    /**
     * excute jobs
     */
    void execute();

    /**
     * on fail
     */
    void onFail();
}
