package com.dalrator.sdk.tools.share.api;

/** Told when a share has come back (sent, cancelled or not possible). */
public interface ShareCallback {
    void onShareResult();
}
