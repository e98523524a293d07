/*
 * Fetches banner data with a GET carrying fixed query values and passes the result, parsed into
 * BannerBean, to onSuccess. There is no failure hook: transport errors are ignored, and an empty
 * body or a parse error ends with no callback. Every value is hard-coded, so each call sends the
 * same query.
 */
package com.dalrator.apps.wuliushijie.http;

import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.BannerBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BannerHttp {
    public void execute() {
        // As a GET request, these addParams values go into the URL query string rather than a form
        // body.
        OkHttpUtils.get()
                .url(UrlCollect.getBannerUrl())
                .addParams("adType", "1")
                .addParams("client", "3")
                .addParams("ipFlag", "2")
                .addParams("ipAddr", "北京")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                BannerBean bean = gson.fromJson(response, BannerBean.class);
                                onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void onSuccess(BannerBean bean) {
    }
}
