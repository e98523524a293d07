/*
 * Posts the stored user id to the TakeMyCC URL. For any response that arrives, it sets the flag in
 * preferences and passes the raw retcode to an overridable onSuccess. Only network errors reach
 * onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeMyCCHttp implements MyHttp {

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.TakeMyCCUrl())
                .addParams("userId", PrefUtil.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs for every response, whatever retcode is, so the stored flag becomes
                // "1" even when the server returns another code or an unparsable body.
                PrefUtil.setIsTackCC("1");
                // retcode is null when the body is not JSON or has no retcode, so overrides must
                // handle null.
                onSuccess(retcode);
            }
        });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(String retcode) {

    }
}
