/*
 * Loads the acting user's red packets, filtered by a status value, and delivers them as a
 * RedPacketListBean. Requests go through execute(String). It resolves a user id, issues a GET with
 * createUser and status, logs the raw and parsed reply, and calls onsuccess on retcode "1". A
 * network error calls onFail and then shows a toast.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketListHttp implements MyHttp {
    private Context context;
    private String status;
    private String userId;
    private Gson gson;
    public RedPacketListHttp(Context context, String status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public void onFail() {

    }

    /**
     * The interface's no-argument execute does nothing here. Requests are sent only by
     * execute(String).
     */
    @Override
    public void execute() {

    }
    /**
     * The status sent is this argument, which hides the field of the same name set by the
     * constructor.
     */
    public void execute(String status) {

        // The user id falls back in order: stored id, then temporary id, then "1". For example,
        // with no stored id and a temporary id of "t9" the request sends "t9". With both empty it
        // sends "1".
        if (PrefUtil.getUserId().isEmpty()) {
            if (PrefUtil.getTemporaryUserId().isEmpty()) {
                userId = "1";
            } else {
                userId = PrefUtil.getTemporaryUserId();
            }
        } else {
            userId = PrefUtil.getUserId();
        }

        OkHttpUtils
                .get()
                .url(UrlCollect.getRedPacketListUrl())
                .addParams("createUser", userId)
                .addParams("status", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                        ToastUtil.show("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        String retcode = null;
                        Log.d("internateon", "我需要的" + response);
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if (!"1".equals(retcode)) {
                                String msg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only retcode "1" produces onsuccess. A server error code or an
                        // unparseable body calls onFail.
                        if (("1").equals(retcode)) {
                            // A new Gson is made for each successful reply and kept in the field.
                            gson = new Gson();
                            RedPacketListBean redPacketListBean = gson.fromJson(response, RedPacketListBean.class);
                            Log.d("internateon", "我解析后的" + redPacketListBean.toString());
                            onsuccess(redPacketListBean);


                        } else {
                            onFail();
                        }

                    }
                });
    }


    public void onsuccess(RedPacketListBean redPacketListBean) {
    }
}
