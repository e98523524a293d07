package com.dalrator.sdk.engine.net;

/** Outcome of a server request: 0 and the body when it answered 200, else the HTTP status or -1. */
public class RequestResult {
    private final int code;
    private final String body;

    public RequestResult(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() { return code; }
    public String getBody() { return body; }
}
