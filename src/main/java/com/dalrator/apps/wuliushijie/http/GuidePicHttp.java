/*
 * Fetches guide picture addresses with a POST that has no parameters, and passes the reply's urls
 * value to onSuccess. There is no retcode check, so onSuccess runs for every reply that arrives.
 * Only transport errors reach onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidePicHttp implements MyHttp {
    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getGuidePicUrl())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();

            }

            @Override
            public void onResponse(String response, int id) {
                String urls = null;
                try {
                    // If urls is missing or the body is not JSON, the exception leaves urls null,
                    // and onSuccess still runs with null.
                    urls = (String) (new JSONObject(response).get("urls"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onSuccess(urls);
            }
        });
    }

    @Override
    public void onFail() {

    }

    /**
     * Empty by default; the argument may be null, as described above.
     */
    public void onSuccess(String url){

    }

}
