/*
 * Posts the stored user phone number to the login-date endpoint and reports the outcome through
 * the empty onSuccess and onFail hooks. A network error logs the exception and calls onFail. A
 * reply whose retCode is "1" passes retMsg to onSuccess. Any other reply, or one that fails to
 * parse, ends without a callback.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import galdavo.camera.util.Log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLoginDateHttp implements MyHttp{
    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getUpDateLoginDateUrl())
                .addParams("phoneNum", PrefUtil.getUserPhone())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            Log.d("TAGSS", "UpdateLoginDateHttp 网络 e= " + e.toString());
                            onFail();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Both retCode and retMsg must be present as strings. A missing retMsg
                            // throws before the check, so even a "1" reply then skips onSuccess.
                            String retcode = (String) new JSONObject(response).get("retCode");
                            String retmsg = (String) new JSONObject(response).get("retMsg");
                            if ("1".equals(retcode)){
                                onSuccess(retmsg);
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
    public void onSuccess(String retMsg) {
        
    }
}
