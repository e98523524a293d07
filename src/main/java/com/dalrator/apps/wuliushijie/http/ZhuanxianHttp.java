/*
 * Posts one page of the special-line list, sending pageNum and pageSize as text form fields. When
 * retcode is "1", the body is passed to onSuccess as a ZhuanxianBean; a transport error goes to
 * onFail like a bad code. The page values are fixed at construction, so another page needs another
 * instance.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取物流专线首页信息: one page of special lines. Callers override onSuccess and onFail.
 */
public class ZhuanxianHttp implements MyHttp {
    /**
     * Kept exactly as given; no range check is made here before sending.
     */
    private int pageNum;
    private int pageSize;

    public ZhuanxianHttp(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getZhuanXianUrl())
                .addParams("pageNum", String.valueOf(pageNum))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // Reads the lowercase "retcode" key. A missing key or a non-object
                            // body throws JSONException and leaves retcode null.
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Any code but "1", or a body that is no JSON, counts as a failure.
                        if ("1".equals(retcode)) {
                            // The body is parsed a second time, now by Gson into the bean, only
                            // once the code is known to be good. Gson skips JSON fields the bean
                            // does not declare.
                            onSuccess(new Gson().fromJson(response, ZhuanxianBean.class));
                        } else {
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    /**
     * Empty hook; a subclass overrides it to use the page.
     */
    public void onSuccess(ZhuanxianBean bean) {

    }
}
