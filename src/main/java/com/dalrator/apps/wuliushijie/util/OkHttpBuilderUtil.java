/*
 * Starts a form POST through the OkHttpUtils library carrying the stored token, a fixed version
 * and a signature from RSAUtils.sign. Callers add their own params and execute it.
 */
package com.dalrator.apps.wuliushijie.util;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * okhttp
 */

public class OkHttpBuilderUtil {

    //okhttp post
    public static PostFormBuilder postRequest(String url) {

        String token = PrefUtil.getToken();
        String secureCode = PrefUtil.getSecureCode();
        // Captured once so that the time passed to the signature and the time sent as the
        // secureCode param are the same value.
        long time = System.currentTimeMillis();
        String signature = RSAUtils.sign(time, secureCode, PrefUtil.getPrivateKey());

        return OkHttpUtils.post()
                .url(url)
                .addParams("token", token)
                .addParams("version", "2.0.0")
                .addParams("signature", signature)
                .addParams("secureCode", String.valueOf(time));
    }
}
