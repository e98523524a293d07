/*
 * Fetches the identity qualification record for a given user with a GET carrying createUser. When
 * retcode is "1", it passes the Gson-decoded QualificationBean to onSuccess. Network errors and
 * replies that are not JSON or lack retcode go to onFail, and any other retcode ends with no
 * callback.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.QualificationBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdentityHttp implements MyHttp{
    /**
     * The user id sent as createUser, fixed at construction.
     */
    private String userId;
    public UserIdentityHttp(String userId){
        this.userId =userId;
    }
    @Override
    public void execute() {
        OkHttpUtils.get()
                .url(UrlCollect.getIdentityUrl())
                .addParams("createUser",userId)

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
                            // The bean is passed to onSuccess without a null check, so overriders
                            // receive whatever Gson returns.
                            if ("1".equals(retcode)){
                                QualificationBean qualificationBean = new Gson().fromJson(response, QualificationBean.class);
                                onSuccess(qualificationBean);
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

    public void onSuccess(QualificationBean qualificationBean){

    }
}
