/*
 * Deletes one order entry for a user and calls onSuccess("1") when the server confirms. execute()
 * posts the user id and entry id from the constructor. A transport error or an unparseable body
 * calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListDeleteHttp implements MyHttp {
    private String id;
    private String userId;
    public OrderListDeleteHttp(String id,String userId){
        this.id = id;
        this.userId = userId;
    }
    public void execute() {

        OkHttpUtils.post()
                .url(UrlCollect.getOrderListDeleteUrl())
                .addParams("userId",userId)
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retCode;
                        try {
                            // Camel-case "retCode" and "retMsg" here. A missing retMsg throws
                            // before the success check, so onFail runs.
                            retCode = (String)new JSONObject(response).get("retCode");
                            String retMsg = (String)new JSONObject(response).get("retMsg");
                            // A parsed body with a code other than "1" calls neither onSuccess nor
                            // onFail.
                            if("1".equals(retCode)){
                                onSuccess("1");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }
    /**
     * Receives only the literal "1" from execute.
     */
    public void onSuccess(String bean) {
    }
}
