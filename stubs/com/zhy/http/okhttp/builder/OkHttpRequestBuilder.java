// Stand-in for com.zhy okhttputils' request builder base: url and form/query parameters.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** A null value is sent as an empty string. */
    public T addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return (T) this;
    }

    public abstract RequestCall build();
}
