/*
 * Sends a red-packet request for a given user and operate value, and passes a text result to one
 * hook. execute issues a GET with createUser, operate and client "app", then logs the raw reply.
 * On retcode "1" the hook gets the reply's retmsg. On any other outcome it gets the retcode
 * itself, so one method carries both kinds of result.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketHttp implements MyHttp {
    private String createUser;
    private String operate;
    private String client;
    private Gson gson;

    public RedPacketHttp(String createUser, String operate) {
        this.createUser = createUser;
        this.operate = operate;
        this.client = "app";
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        OkHttpUtils
                .get()
                .url(UrlCollect.saveRedPacketUrl())
                .addParams("createUser", createUser)
                .addParams("operate", operate)
                .addParams("client", client)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast. Neither onFail nor onsuccess is
                        // called.
                        ToastUtil.show("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        Log.d("internateon", "=======================" + response.toString());
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if (!"1".equals(retcode)) {
                                String msg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (("1").equals(retcode)) {
                            // If retmsg is missing, the catch absorbs the JSONException and no
                            // hook runs for this reply.
                            String retmsg = null;
                            try {
                                retmsg = (String) new JSONObject(response).get("retmsg");
                                onsuccess( retmsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            // Here msg is the code that is not "1", for example "0", or null when
                            // the reply could not be parsed. An override must tell these apart
                            // from a success message.
                            onsuccess(retcode);

                        }

                    }
                });

    }

    /**
     * Receives retmsg on success, or the retcode otherwise, as traced above.
     */
    public void onsuccess(String msg) {
    }
}
