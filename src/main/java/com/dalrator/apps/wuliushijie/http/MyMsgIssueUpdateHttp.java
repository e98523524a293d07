/*
 * Sends an update for one record, identified by its ID, to the update URL. The state and status
 * values are added only when they are non-empty. A retcode of "1" calls onSuccess. A transport
 * error calls onFail. Any other reply, including one that fails to parse, calls neither hook.
 */
package com.dalrator.apps.wuliushijie.http;

import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgIssueUpdateHttp implements MyHttp {
    private String state;
    private String ID;
    private String status;

    /**
     * The arguments are ID, state and status, in that order; passing null or "" for state or
     * status leaves that parameter out of the request.
     */
    public MyMsgIssueUpdateHttp(String ID, String state, String status){
        this.state = state;
        this.ID = ID;
        this.status = status;

    }
    @Override
    public void execute() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlCollect.getMyMsgInssueUpdateUrl()).addParams("ID", ID);
        // TextUtils.isEmpty is true for both null and "". For example, state = null and status =
        // "2" sends only ID and status.
        if (!TextUtils.isEmpty(state)){
            postFormBuilder.addParams("state",state);
        }
        if (!TextUtils.isEmpty(status)){
            postFormBuilder.addParams("status",status);
        }

         postFormBuilder.build().execute(new StringCallback() {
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
                // A JSONException leaves retcode null, so no callback runs after a reply that
                // fails to parse.
                if ("1".equals(retcode)){
                    onSuccess();
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess() {

    }
}
