// Stand-in for com.zhy okhttputils' RequestCall: runs the okhttp3 call and reports on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final String buildError;

    public RequestCall(Request request, String buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    /** Non-2xx answers are reported through onError, as network failures are. */
    public void execute(final StringCallback callback) {
        if (request == null) {
            deliver(callback, null, new IOException(buildError), null);
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, call, new IOException("request failed, response code: " + response.code()), null);
                    } else {
                        deliver(callback, call, null, response.body().string());
                    }
                } catch (IOException e) {
                    deliver(callback, call, e, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final StringCallback callback, final Call call, final Exception e, final String body) {
        if (callback == null) {
            return;
        }
        // Callbacks always get id 0 in this stub, unlike okhttputils, which passes the id set on
        // the request builder and also calls onBefore and onAfter around the result.
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    callback.onError(call, e, 0);
                } else {
                    callback.onResponse(body, 0);
                }
            }
        });
    }
}
