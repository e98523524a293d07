/*
 * Loads one page of notifications for the user id stored in preferences and reports them through
 * the onSuccess and onFail hooks. execute(pageNum, pageSize) reads the user id from PrefUtil when
 * it builds the request, so the id saved at that moment is the one sent. The callback turns a
 * successful body into a NotificationBean with Gson. A transport error also shows a network toast
 * through context.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.NotificationBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//这个是我的通知页面发送请求
public class NotificationHttp implements  MyHttp{
    /**
     * Used only for the network toast. It is null when the no-argument constructor is used.
     */
    private Context context;
    public NotificationHttp(Context context){
        this.context = context;
    }
    public NotificationHttp(){

    }
    public void execute(){
    }
    public void onSuccess(NotificationBean bean) {

    }
    @Override
    public void onFail() {

    }

    public void execute(String pageNum,String pageSize){
        OkHttpUtils.post()
                .url(UrlCollect.getMyNotificationUrl())
                .addParams("pageNum",pageNum)
                .addParams("pageSize",pageSize)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtil.showToast(context, R.layout.my_toast,"请检查网络状况");
                            onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Only "1" reaches onSuccess. Other codes and unparseable bodies end
                            // in onFail.
                            String retcode = (String)new JSONObject(response).get("retcode");
                            if("1".equals(retcode)) {
                                // Gson maps the top-level keys of the whole response onto
                                // NotificationBean's fields.
                                NotificationBean notificationBean = new Gson().fromJson(response, NotificationBean.class);
                                onSuccess(notificationBean);
                            } else {
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }
}
