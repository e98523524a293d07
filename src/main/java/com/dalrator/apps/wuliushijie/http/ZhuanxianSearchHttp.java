/*
 * Posts the start and end sites as form fields to the search address. When retcode is "1", the
 * body is parsed into a ZhuanxianSearchBean and handed to onSuccess. Transport errors, unparsable
 * bodies and other codes reach onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianSearchBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流专线搜索: the special lines from start to end, all in one answer (no paging). A failed
 * search reaches onFail; callers override onSuccess.
 */
public class ZhuanxianSearchHttp implements MyHttp {
    private String startSite;
    private String endSite;

    /**
     * Both sites are stored unchanged and sent as they are by each call of execute.
     */
    public ZhuanxianSearchHttp(String startSite, String endSite) {
        this.startSite = startSite;
        this.endSite = endSite;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getZhuanXianSearchUrl())
                .addParams("startSite", startSite)
                .addParams("endSite", endSite)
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
                            // A missing "retcode" key or a body that is not a JSON object throws
                            // here, so retcode stays null.
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With the constant first, a null retcode is simply unequal and leads to
                        // onFail.
                        if ("1".equals(retcode)) {
                            onSuccess(new Gson().fromJson(response, ZhuanxianSearchBean.class));
                        } else {
                            onFail();
                        }
                    }
                });
    }

    /**
     * Empty by default, so a failure is silent unless a subclass overrides it.
     */
    @Override
    public void onFail() {

    }

    public void onSuccess(ZhuanxianSearchBean bean) {

    }
}
