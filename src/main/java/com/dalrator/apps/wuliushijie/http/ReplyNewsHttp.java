/*
 * Posts a reply to a news item and hands the server's retcode to onSuccess, or calls onFail on a
 * network error. Callers subclass it, override onSuccess and onFail (both empty here) and then
 * call execute. The sender id is chosen from saved preferences each time execute runs.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyNewsHttp implements MyHttp {
    private String newsId;
    private String title;
    private String content;
    /**
     * Each execute call overwrites this, so the initial empty value is never sent.
     */
    private String userId = "";

    public ReplyNewsHttp(String newsId, String title, String content) {
        this.newsId = newsId;
        this.title = title;
        this.content = content;
    }

    public void onSuccess(String retcode) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        // Picks the sender: the saved user id when set, else the temporary user id, else the fixed
        // "1". For example, with no saved id and a temporary id of "t9", "t9" is sent.
        if(PrefUtil.getUserId().isEmpty()){
            if(PrefUtil.getTemporaryUserId().isEmpty()){
                userId = "1";
            }else {
                userId = PrefUtil.getTemporaryUserId();
            }
        }else {
            userId = PrefUtil.getUserId();
        }
        OkHttpUtils.post().url(UrlCollect.getReplyNewUrl())
                .addParams("userId", userId)
                .addParams("newsId", newsId)
                .addParams("title", title)
                .addParams("content", content)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                    ReplyNewsHttp.this.onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stays null when the body is not JSON or has no retcode, and onSuccess still runs
                // with that null, so overrides must test for it.
                String retcode = null;
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReplyNewsHttp.this.onSuccess(retcode);
            }
        });
    }
}
