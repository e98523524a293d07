/*
 * Links a WeChat account to an existing phone login by posting the phone number, password and
 * openid, and on success replaces the stored session with the returned account. A retCode of "1"
 * clears saved preferences, stores the user id, phone, identity, flags and levels from
 * WxLoginBean, and sets the JPushHelper alias to the user id. onSuccess receives the retCode for
 * both success and refusal, so callers must compare it. Network errors show a toast and call
 * onFail, while unparsable replies call onFail alone.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.WxLoginBean;
import com.dalrator.apps.wuliushijie.jpush.JPushHelper;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信关联账号
 */

public class WxBindLoginHttp implements MyHttp{
    private String phoneNum;
    private String passWord;
    private String Openid;
    Gson gson;
    /**
     * Set only by the one-argument constructor. The three-argument one leaves it null for the
     * error toast.
     */
    private Context context;
    public WxBindLoginHttp(String phoneNum,String passWord,String Openid){
        this.phoneNum = phoneNum;
        this.passWord = passWord;
        this.Openid = Openid;
    }
    public WxBindLoginHttp(){}
    public WxBindLoginHttp(Context context){
        this.context = context;
    }
    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getWxBindUrl())
                .addParams("phoneNum",phoneNum)
                .addParams("passWord",passWord)
                .addParams("Openid",Openid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast, "发生了某些错误,请稍后再试!");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String) new JSONObject(response).get("retCode");
                            if ("1".equals(retcode)){
                                gson = new Gson();
                                // Clearing comes before the saves so nothing from a previous
                                // account survives. Clearing afterwards would wipe the new values.
                                PrefUtil.clearAllMsg();
                                PrefUtil.clearAllMsg();
                                WxLoginBean loginBean = gson.fromJson(response, WxLoginBean.class);
                                // Appending "" turns the id into a string whatever its type, so 42
                                // becomes "42". The same string is used as the JPushHelper alias.
                                PrefUtil.saveUserId(loginBean.getRetMsg().getId() + "");
                                JPushHelper.setAlias(MyApplication.getContext(), loginBean.getRetMsg().getId() + "");
                                // The returned phone number is stored twice, as both the user
                                // phone and the login phone.
                                PrefUtil.saveUserPhone(loginBean.getRetMsg().getPhoneNum());
                                PrefUtil.saveLoginPhoneNum(loginBean.getRetMsg().getPhoneNum());
                                PrefUtil.setIdentity(loginBean.getRetMsg().getIdentityType());
                                PrefUtil.setIsTackCC(loginBean.getRetMsg().getIsTakeCC());
                                PrefUtil.setIsSaleMan(loginBean.getRetMsg().getSaleMan());
                                PrefUtil.saveInsuVip(loginBean.getRetMsg().getInsuVip());
                                PrefUtil.saveIaLevel(loginBean.getRetMsg().getIaLevel());
                            }else {
                                // A refusal must carry retMsg. Without it the read throws, and
                                // onFail runs instead of onSuccess.
                                String s = (String) new JSONObject(response).get("retMsg");

                            }
                            onSuccess(retcode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(String retCode){

    }
}
