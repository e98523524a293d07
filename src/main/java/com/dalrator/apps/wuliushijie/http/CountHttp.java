/*
 * Records one app visit by posting client=app to the visit-count URL. A transport error calls
 * onFail, which is empty here. A response only has its retCode and retMsg read and compared, and
 * neither outcome triggers a callback.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CountHttp implements MyHttp {
    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getVisitCountUrl())
                .addParams("client","app")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retCode = null;
                        try {
                            // Both keys must be present as JSON strings; a missing key throws
                            // JSONException, which is only printed.
                            retCode = (String) new JSONObject(response).get("retCode");
                            String retMsg = (String) new JSONObject(response).get("retMsg");
                            if("1".equals(retCode)){

                                //成功

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Empty, so a failed count goes unnoticed unless a subclass overrides it.
     */
    @Override
    public void onFail() {

    }
}
