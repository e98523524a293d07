/*
 * Sends a favorite request for an order on behalf of the saved user and reports the result as a
 * plain success or failure. A subclass overrides onSuccess and onFail and then calls execute. The
 * server's retcode decides which of the two runs.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请收藏
 */
public class ReqFavoriteHttp implements MyHttp {
    /**
     * Posted as given, together with orderType; the class does not check either value.
     */
    private String orderId;
    private String orderType;

    public ReqFavoriteHttp(String orderId, String orderType) {
        this.orderId = orderId;
        this.orderType = orderType;
    }

    /**
     * Takes no argument, so the caller learns only that retcode was "1".
     */
    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        // The saved user id is read when execute runs, not at construction, and there is no
        // fallback when it is empty.
        OkHttpUtils.post().url(UrlCollect.getReqFavoriteUrl())
                .addParams("orderId", orderId)
                .addParams("orderType", orderType)
                .addParams("userId", PrefUtil.getUserId())
                .build().execute(new StringCallback() {
            // Network errors are reported through onFail.
            @Override
            public void onError(Call call, Exception e, int id) {
                ReqFavoriteHttp.this.onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // Starts empty so that an unparsable body does not match "1". Only retcode "1"
                // reaches onSuccess; "0", every other code and an unparsable body reach onFail.
                String retcode = "";
                try {
                    retcode = new JSONObject(response).getString("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(retcode)) {
                    ReqFavoriteHttp.this.onSuccess();
                } else {
                    ReqFavoriteHttp.this.onFail();
                }
            }
        });
    }
}
