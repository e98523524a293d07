/*
 * Sends a praise request for one forum post, with flag "1", on behalf of the stored user, and
 * reports the outcome through two empty hooks. execute picks the user id from PrefUtil and posts
 * it with the post id. It then logs the raw reply and routes it to onSuccess or onFail by its
 * retcode.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseHttp implements MyHttp {
    private String userId;
    private String flag;
    /**
     * Id of the post being praised. It is the only value the caller supplies.
     */
    private String forum_Id;

    public PraiseHttp(String forum_Id) {
        this.forum_Id = forum_Id;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        // A user with no stored id is sent as "1". For example, an empty PrefUtil id gives userId
        // "1", while a stored "57" is sent as "57". The choice is made again on each execute, so a
        // login between calls takes effect.
        if (PrefUtil.getUserId().isEmpty()) {
           userId = "1";
        } else {
            userId = PrefUtil.getUserId();
        }
        // The flag parameter is always the literal "1" here, whatever the flag field holds.
        OkHttpUtils
                .post()
                .url(UrlCollect.getPraiseOrCancelPraiseUrl())
                .addParams("forum_Id", forum_Id)
                .addParams("userId", userId)
                .addParams("flag", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 如果网络错误，调用onFail()方法，说明请求失败
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("nanwenjie", response.toString());
                        // Only a retcode of "1" leads to onSuccess. A server error code or an
                        // unparseable body leads to onFail, as a network error does.
                        try {
                            String retcode = (String) new JSONObject(response).get("retcode");
                            if (!"1".equals(retcode)) {
                                // When retmsg is missing, this get throws and the catch calls
                                // onFail, so onFail still fires only once.
                                String msg = (String) new JSONObject(response).get("retmsg");
                                onFail();
                            }
                            if (("1").equals(retcode)) {
                                onSuccess();
                            }
                        } catch (JSONException e){
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    public void onSuccess() {

    }
}
