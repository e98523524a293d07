/*
 * Fetches currency data with a GET to the currency URL and parses the body with Gson into a
 * CurrencyBean. A transport error or a JsonParseException calls onFail. A bean whose reason is
 * exactly "查询成功!" goes to onSuccess, and any other reply also reaches onSuccess but with null, so
 * overrides must accept a null argument.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.CurrencyBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CurrencyHttp implements MyHttp {

    @Override
    public void execute() {
        OkHttpUtils
                .get()
                .url(UrlCollect.getCurrency())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CurrencyBean currencyBean;
                        try {
                            currencyBean = new Gson().fromJson(response, CurrencyBean.class);
                        } catch (JsonParseException e) {
                            onFail();
                            return;
                        }
                        // Gson returns null for an empty body, hence the null check before reason
                        // is read.
                        if(currencyBean != null && "查询成功!".equals(currencyBean.getReason())){
                            onSuccess(currencyBean);
                        }else {
                            onSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(CurrencyBean currencyBean) {

    }
}
