package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.WXPayBean2;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取签名: the second step of the WeChat payment in WXPayHttp and WXWalletHttp. It asks the
 * server to sign a prepay id and passes nonceStr, timeStamp and paySign to onSuccess. A failed
 * request calls nothing, so no payment request is built.
 */
public class getWxPayHttp {

    public void execute(String prepayId) {
        OkHttpUtils.post()
                .url(UrlCollect.getWXSomeUrl())
                .addParams("prepayId", prepayId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)) {
                            onSuccess(new Gson().fromJson(response, WXPayBean2.class));
                        }
                    }
                });
    }

    public void onSuccess(WXPayBean2 bean) {
    }
}
