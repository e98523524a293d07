/*
 * Asks the server how many red packets a user has, with a GET that sends the user id as createUser
 * and readed fixed at "0". When retcode is "1", the reply is parsed into a RedPacketListBean and
 * the total from its nested retmsg object is passed to onsuccess. Network errors, other codes and
 * parse failures call no hook.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRedPacketCountHttp implements MyHttp {
    private String userId;
    private String readed;

    public GetRedPacketCountHttp(String userId) {
        this.userId = userId;
        // readed is set only here, so every request from this class sends "0".
        readed = "0";
    }

    @Override
    public void execute() {
        OkHttpUtils.get()
                .url(UrlCollect.getRedPacketNum())
                .addParams("createUser", userId)
                .addParams("readed",readed)
                .build()
                .execute(new StringCallback() {
                    // Transport errors are ignored, and onFail is never called from this class.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;

                        // The raw reply is logged under the tag internateon before anything is
                        // parsed.
                        Log.d("internateon", "=======================" + response.toString());
                        try {
                            retcode = (String) (new JSONObject(response).get("retcode"));
                            if (!"1".equals(retcode)) {
                                String retmsg = (String) (new JSONObject(response).get("retmsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)) {
                            // A new Gson is created and stored in the field on each successful
                            // reply.
                            gson = new Gson();
                            RedPacketListBean bean = gson.fromJson(response, RedPacketListBean.class);
                            // The total stays a string; it is not converted to a number before
                            // being handed on.
                            String count = bean.getRetmsg().getTotal();
                            onsuccess(count);
                        }
                    }
                });
    }

    private Gson gson;

    @Override
    public void onFail() {
    }

    /**
     * The lower-case name matters: an override must be named onsuccess exactly, or it will never
     * be called.
     */
    public void onsuccess(String msg) {
    }

}
