/*
 * Fetches the credit card record of the logged-in user. execute reads the user id from preferences
 * and posts it to the credit card URL. On retcode "1", Gson maps the whole response body into a
 * CreditCardBean, which is handed to onSuccess. Any other retcode, a body whose retcode cannot be
 * read, or a transport error ends in onFail, and both hooks are empty here.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.CreditCardBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardGetHttp implements MyHttp {
    private Gson gson;
    /**
     * Holds the id read by the latest execute call. An empty id makes execute return before any
     * request, so no callback fires at all.
     */
    private String userId = "";
    @Override
    public void execute() {
        userId = PrefUtil.getUserId();
        if(userId.isEmpty()){
            return;
        }
        OkHttpUtils.post()
                .url(UrlCollect.getCreditCardUrl())
                .addParams("userId",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("发送失败,请稍后再试");
                        CreditCardGetHttp.this.onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if("1".equals(retcode)){
                            }else {
                                String retmsg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // retcode is still null when the JSON read above threw, so this check also
                        // routes an unreadable body to onFail.
                        if("1".equals(retcode)){
                            Log.d("sampleuser", response);
                            gson = new Gson();
                            CreditCardBean creditCardBean = gson.fromJson(response, CreditCardBean.class);
                            onSuccess(creditCardBean);
                        }else {
                            CreditCardGetHttp.this.onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {
    }
    public void onSuccess(CreditCardBean creditCardBean) {

    }
}
