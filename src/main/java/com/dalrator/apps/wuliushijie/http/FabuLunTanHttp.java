/*
 * Posts a forum message. execute picks a user id, posts forumId, userId, message and location to
 * the forum publish URL, and routes the reply to onSuccess or onFail. Each response first sets the
 * wzfb flag to 1 in the config preferences before retcode is checked, so the flag is set even when
 * the server rejects the post.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FabuLunTanHttp implements MyHttp {

    private String forumId;
    private String userId;
    private String replyB;
    private String phoneNo;
    private String flag;
    private String content;
    /**
     * Package-private, unlike the other fields; it is posted as the location parameter.
     */
    String location;

    /**
     * content comes first here but second in the three-argument constructor below, so the argument
     * order differs between the two.
     */
    public FabuLunTanHttp(String content,String location, String forumId, String replyB, String phoneNo, String flag) {
        this.content = content;
        this.forumId = forumId;
        this.replyB = replyB;
        this.phoneNo = phoneNo;
        this.flag = flag;
        this.location = location;
    }
    /**
     * Fills forumId, content and location, the three stored values that execute posts.
     */
    public FabuLunTanHttp(String forumId, String content,String location) {
        this.content = content;
        this.forumId = forumId;
        this.replyB = replyB;
        this.phoneNo = phoneNo;
        this.flag = flag;
        this.location = location;
    }

    @Override
    public void execute() {
        // Chooses the sender in order: the logged-in id if set, else the temporary id, else the
        // literal "1". The request is therefore sent even with no user at all.
        if(PrefUtil.getUserId().isEmpty()){
            if(PrefUtil.getTemporaryUserId().isEmpty()){
                userId = "1";
            }else {
                userId = PrefUtil.getTemporaryUserId();
            }
        }else {
            userId = PrefUtil.getUserId();
        }
        OkHttpUtils.post()
                .url(UrlCollect.getFabuLunTanUrl())
                .addParams("forumId",forumId)
                .addParams("userId",userId)
                .addParams("message",content)
                .addParams("location",location)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
                        // commit writes the preference synchronously. It runs for every response,
                        // including rejections and unreadable bodies.
                        sp.edit().putInt("wzfb",1).commit();
                        String retcode = null;
                        try {
                            // A body without retcode, or without retmsg on rejection, goes to the
                            // catch and ends in onFail with no toast.
                            retcode = (String) new JSONObject(response).get("retcode");
                            // Success calls onSuccess without a toast. A rejection shows retmsg
                            // and calls onFail.
                            if("1".equals(retcode)){
                                onSuccess();

                            }else {
                                String retmsg = (String) new JSONObject(response).get("retmsg");
                                ToastUtil.show(retmsg);
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }
}
