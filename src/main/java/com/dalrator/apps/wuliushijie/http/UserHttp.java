/*
 * Looks up a user by id with a POST and hands the decoded UserBean to onSuccess. Only a retcode of
 * "1" reaches Gson and onSuccess. The id given to the constructor is sent unchanged on each
 * execute.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.UserBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据用户id查询用户信息
 */
public class UserHttp implements MyHttp {
    /**
     * Sent as the id form field and never changed after construction.
     */
    private String userId;
    public UserHttp(String userId) {
        this.userId = userId;
    }
    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getUserById())
                .addParams("id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A network error, or a body that is not JSON or lacks retcode, calls
                        // onFail. Any other retcode ends with no callback.
                        try {
                            String retcode = (String) new JSONObject(response).get("retcode");
                            // A "0" reply must also carry a string retmsg, or the read throws and
                            // the catch calls onFail.
                            if ("0".equals(retcode)){
                                String s = (String) new JSONObject(response).get("retmsg");

                            }
                            if ("1".equals(retcode)) {
                                // Gson maps the whole reply onto UserBean, not just a nested
                                // field. A null result skips onSuccess.
                                UserBean bean = new Gson().fromJson(response, UserBean.class);
                                if (bean != null){
                                    onSuccess(bean);
                                }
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

    public void onSuccess(UserBean bean){

    }
}
