package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Uploads the current user's head photo, sent as a base64 string in a form field.
 */
public class ChangeMyHeadHttp implements MyHttp {
    private String hpBase64;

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
                        // The body is never read, so any response that arrives counts as success.
                        // onFail runs only on transport errors.
                        onSuccess();
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess() {
    }
}
