/*
 * Binds a red packet to an insurance record. It sends a GET to the red-packet endpoint with
 * operate "1", module "insurance", the record id and the packet id. execute first picks the acting
 * user, either logged-in or temporary. It then reports the reply through onsuccess for retcode "1"
 * and through onFail for everything else, network errors included.
 */
package com.dalrator.apps.wuliushijie.http;

import android.text.TextUtils;
import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBindOrderIdHttp implements MyHttp {
    /**
     * Id of the red packet, sent as the "id" query parameter.
     */
    private String id;
    /**
     * Fixed request values. No constructor changes them.
     */
    private String operate = "1";
    private String correlateModule = "insurance";
    private String correlateId;
    private String userid;


    /**
     * correlateId is the id of the record the packet is bound to, and id is the packet's own id.
     * Mind the argument order: correlateId comes first.
     */
    public RedBindOrderIdHttp(String correlateId, String id) {
        this.correlateId = correlateId;
        this.id = id;

    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        // A stored user id wins. An empty or null one falls back to the temporary id, and the
        // chosen id is sent as updateUser.
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            userid = PrefUtil.getTemporaryUserId();
        } else {
            userid = PrefUtil.getUserId();
        }
        OkHttpUtils
                .get()
                .url(UrlCollect.saveRedPacketUrl())
                .addParams("operate", operate)
                .addParams("correlateModule", correlateModule)
                .addParams("correlateId", correlateId)
                .addParams("id", id)
                .addParams("updateUser", userid)
                .build()
                .execute(new StringCallback() {
                    // Network errors are reported through onFail.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Qualified with the outer class name. It reaches the same onFail that the
                        // plain call below reaches.
                        RedBindOrderIdHttp.this.onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        Log.d("internateon", "我需要的"+response);
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if (!"1".equals(retcode)) {
                                String msg = (String) new JSONObject(response).get("retmsg");
                            }
                            } catch(JSONException e){
                                e.printStackTrace();
                            }
                            // This check runs after the try block, so a parse failure leaves
                            // retcode null and ends in onFail.
                            if (("1").equals(retcode)) {
                                onsuccess();
                            } else {
                                onFail();
                            }

                    }
                });
    }

    /**
     * Empty hook for retcode "1". It receives nothing from the reply; note the lower-case name
     * when overriding it.
     */
    public void onsuccess() {

    }
}
