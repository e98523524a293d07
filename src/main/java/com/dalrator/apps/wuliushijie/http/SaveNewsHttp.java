/*
 * Posts a new news item made of a title and content and reports only success or failure to the
 * subclass's onSuccess and onFail overrides. Retcode "1" calls onSuccess. Every other outcome,
 * including a network error, calls onFail. No user id is sent.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveNewsHttp implements MyHttp {
    /**
     * Both values are posted exactly as passed to the constructor.
     */
    private String title;
    private String content;

    public SaveNewsHttp(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getSaveNewsUrl())
                .addParams("title", title)
                .addParams("content", content)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // onFail is also reached through a network error.
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String retcode = (String) new JSONObject(response).get("retcode");
                    // Any code other than "1" ends in onFail.
                    if (!"1".equals(retcode)) {
                        // If retmsg is missing, get throws before onFail, and the catch below
                        // calls onFail instead, so the failure is still reported once.
                        String retmsg = (String) new JSONObject(response).get("retmsg");
                        onFail();
                    } else {
                        onSuccess();
                    }
                } catch (JSONException e) {
                    // An unparsable body also ends in onFail.
                    e.printStackTrace();
                    onFail();
                }

            }
        });
    }
}
