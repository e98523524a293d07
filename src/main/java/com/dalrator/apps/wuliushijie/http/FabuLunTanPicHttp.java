/*
 * Posts a forum message with an attached picture. execute picks a user id the same way as text
 * posts do, then posts forumId, userId, message, the Base64PicInfo string and location to the
 * picture URL. Each response first sets the tpfb flag in the config preferences, and only then is
 * the reply routed to onSuccess or onFail. A transport error shows a toast and calls onFail.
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

public class FabuLunTanPicHttp implements MyHttp {

    private String forumId;
    /**
     * Overwritten on each execute before sending, so the initial empty string is never posted.
     */
    private String userId = "";
    private String replyB;
    private String phoneNo;
    private String flag;
    private String message;
    /**
     * Sent as-is in the form body under the parameter name Base64PicInfo; no encoding happens
     * here.
     */
    private String Base64PicInfo;
    private String location;
    /**
     * The content argument is stored as message, the parameter name the request uses.
     */
    public FabuLunTanPicHttp(String forumId, String base64PicInfo,String content,String location) {
        Base64PicInfo = base64PicInfo;
        this.forumId = forumId;
        this.replyB = replyB;
        this.phoneNo = phoneNo;
        this.flag = flag;
        this.message = content;
        this.location = location;
    }

    @Override
    public void execute() {
        // Falls back from the logged-in id to the temporary id to the literal "1", so a post is
        // sent even without any user.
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
                .url(UrlCollect.getPicUrl())
                .addParams("forumId",forumId)
                .addParams("userId",userId)
                .addParams("message",message)
                .addParams("Base64PicInfo",Base64PicInfo)
                .addParams("location",location)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("发送失败,请稍后再试");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
                        // Written synchronously with commit before retcode is inspected, so it is
                        // set even when the post is rejected or the body is unreadable.
                        sp.edit().putInt("tpfb",1).commit();
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            // Success shows a toast and then calls onSuccess. A rejection shows
                            // retmsg and then calls onFail.
                            if("1".equals(retcode)){
                                ToastUtil.show("发送成功");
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
