/*
 * Sends a superior/subordinate pair to the insurance URL and turns the JSON reply into callbacks.
 * A retCode of "1" is parsed with Gson into an InsuranceDetaBean and passed to onSuccess. A
 * retCode of "0" shows the server's message in a toast and calls onFail. Callers subclass,
 * override the empty onSuccess and onFail hooks, and call execute; both hooks run later, from the
 * OkHttpUtils callback. A transport error also shows a toast and then calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceDetailHttp implements MyHttp {

    private String superior;

    private String subordinate;

    private Context context;

    /**
     * Stores the Context that execute's callbacks pass to ToastUtil.showToast.
     */
    public InsuranceDetailHttp(Context context) {
        this.context = context;
    }

    /**
     * Stores the two values that execute sends as the "superior" and "subordinate" form
     * parameters.
     */
    public InsuranceDetailHttp(String superior, String subordinate) {
        this.superior = superior;
        this.subordinate = subordinate;

    }


    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getInsuranceUrl()).addParams("superior", superior).addParams("subordinate", subordinate).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, R.layout.my_toast, "请检查网络状况");
                onFail();
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    // The cast expects retCode to be a JSON string; a reply without retCode throws
                    // JSONException, which is only printed, so neither hook runs.
                    String retcode = (String)new JSONObject(response).get("retCode");
                    // Both checks run in turn, so a retCode other than "0" or "1" calls neither
                    // hook.
                    if ("0".equals(retcode)) {
                        String retmsg = (String) new JSONObject(response).get("retmsg");
                        ToastUtil.showToast(context, R.layout.my_toast, retmsg);
                        onFail();
                    }
                    if ("1".equals(retcode)) {
                         Gson gson = new Gson();
                         // Gson maps the whole reply, not just one field, onto the bean.
                         InsuranceDetaBean insuranceDetaBean = gson.fromJson(response, InsuranceDetaBean.class);
                            onSuccess(insuranceDetaBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(InsuranceDetaBean insuranceDetaBean) {

    }
}
