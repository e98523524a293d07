/*
 * Posts the Base64 string given to the constructor together with the stored user id and reports
 * only success or failure, passing no response data back. Callers override onSuccess and onFail to
 * react to the result.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMyHeadHttp implements MyHttp {
    private String hpBase64;

    /**
     * The constructor does no encoding; the string is posted exactly as given.
     */
    public ChangeMyHeadHttp(String hpBase64) {
        this.hpBase64 = hpBase64;
    }

    @Override
    public void execute() {

        OkHttpUtils.post()
                .url(UrlCollect.getChangeMyHeadPhotoUrl())
                .addParams("userId", PrefUtil.getUserId())
                .addParams("hpBase64", hpBase64)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a retcode of "1" counts as success. A server error code or an
                        // unparseable body leads to onFail, as a transport error does.
                        try {
                            // get returns the raw JSON value and "1".equals compares it as an
                            // object, so a numeric 1 in the reply does not match and leads to
                            // onFail.
                            if ("1".equals(new JSONObject(response).get("retcode"))) {
                                onSuccess();
                            } else {
                                onFail();
                            }
                        } catch (JSONException e) {
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess() {
    }
}
