/*
 * Sends the stored user id to the JudgeMyCC URL and passes the reply's retCode string to
 * onSuccess, whatever that value is. Only transport errors reach onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JudgeMyCCHttp implements MyHttp {
    @Override
    public void execute() {
        // The user id is read from PrefUtil each time execute runs, so it reflects the current
        // login.
        OkHttpUtils.post().url(UrlCollect.JudgeMyCCUrl()).addParams("userId", PrefUtil.getUserId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }
            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String) new JSONObject(response).get("retCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                    // This call runs even after a JSONException, with retcode still null, so
                    // anything that overrides onSuccess must accept null.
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
