/*
 * Deletes a forum post by posting the user id and the numeric post id, and calls onSuccess("1")
 * when the server replies with retCode "1". The reply uses the camel-cased keys retCode and
 * retMsg. Any other code or a parse failure calls no hook. Only transport errors reach onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumDeleteHttp implements MyHttp {

    private int forumId;
    private String userId;

    public ForumDeleteHttp(int forumId, String userId) {
        this.forumId = forumId;
        this.userId = userId;
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getForumDeleteUrl())
                .addParams("userId", userId)
                .addParams("forum_Id", forumId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retCode = null;
                String retMsg = null;
                try {
                    retCode = (String) (new JSONObject(response).get("retCode"));
                    // retMsg must also be present. If it is missing, the JSONException skips the
                    // success call even when retCode is "1".
                    retMsg = (String) (new JSONObject(response).get("retMsg"));
                    if ("1".equals(retCode)) {
                        onSuccess("1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * It receives the constant "1", not any data parsed from the reply.
     */
    public void onSuccess(String bean) {

    }

    @Override
    public void onFail() {

    }

}
