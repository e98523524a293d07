/*
 * Fetches one page of the logged-in user's profit records and hands the parsed page to a hook.
 * execute posts the page number, page size and stored user id. A retcode of "1" makes Gson map the
 * whole reply onto ProfitBean for onSuccess. A network error or any other retcode calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.ProfitBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitHttp implements MyHttp {
    /**
     * Page number and size go out as strings, exactly as the caller passes them.
     */
    private String pageNum;
    private String pageSize;

    public ProfitHttp(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        // The user id is read from PrefUtil at send time, with no fallback for an empty id.
        OkHttpUtils
                .post()
                .url(UrlCollect.getMyProfitUrl())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String) new JSONObject(response).get("retcode");
                            if (("1").equals(retcode)) {
                                // The reply is parsed twice: first as a JSONObject to test
                                // retcode, then by Gson into the bean, and only after the code has
                                // matched.
                                ProfitBean profitBean = new Gson().fromJson(response, ProfitBean.class);
                                onSuccess(profitBean);
                            } else {
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onSuccess(ProfitBean profitBean) {

    }
}
