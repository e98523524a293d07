/*
 * Logs in with a WeChat openid by posting it. On retCode "1", it replaces the stored session with
 * the account in WxLoginBean, including its WeChat nickname. The stored fields match those of the
 * account-linking request, and the JPushHelper alias is set to the user id. onSuccess receives
 * retCode whether or not it is "1", and network errors show a toast and call onFail.
 */
package com.dalrator.apps.wuliushijie.http;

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
 * 获取当前微信用户信息
 */

public class WxUserHttp implements MyHttp {
    /**
     * The openid sent as the Openid form field, set once by the constructor.
     */
    private String Openid;

    public WxUserHttp(String Openid) {
        this.Openid = Openid;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getWxUserUrl())
                .addParams("Openid", Openid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("发生了某些错误,请稍后再试!");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String) new JSONObject(response).get("retCode");
                            if ("1".equals(retcode)) {
                                gson = new Gson();
                                // Clearing first keeps values from a previously stored account
                                // from mixing with this one.
                                PrefUtil.clearAllMsg();
                                WxLoginBean loginBean = gson.fromJson(response, WxLoginBean.class);
                                // Appending "" turns the id into a string, and that same string
                                // becomes the JPushHelper alias.
                                PrefUtil.saveUserId(loginBean.getRetMsg().getId() + "");
                                JPushHelper.setAlias(MyApplication.getContext(), loginBean.getRetMsg().getId() + "");
                                PrefUtil.saveUserPhone(loginBean.getRetMsg().getPhoneNum());
                                PrefUtil.saveLoginPhoneNum(loginBean.getRetMsg().getPhoneNum());
                                PrefUtil.setIdentity(loginBean.getRetMsg().getIdentityType());
                                PrefUtil.setIsTackCC(loginBean.getRetMsg().getIsTakeCC());
                                PrefUtil.setIsSaleMan(loginBean.getRetMsg().getSaleMan());
                                PrefUtil.saveInsuVip(loginBean.getRetMsg().getInsuVip());
                                PrefUtil.saveIaLevel(loginBean.getRetMsg().getIaLevel());
                                // This login stores the nickname; the account-linking request
                                // stores the same fields without it.
                                String nickname = (String) loginBean.getRetMsg().getNickname();
                                PrefUtil.saveWxNickname(nickname);
                            } else {
                                String s = (String) new JSONObject(response).get("retMsg");

                            }
                            // Runs for both "1" and refusal codes, so callers must compare the
                            // value. A refusal without retMsg never gets here.
                            onSuccess(retcode);
                        } catch (JSONException e) {
                            // A body missing retCode, or a failure without retMsg, shows the
                            // general error toast and reaches onFail instead of onSuccess.
                            ToastUtil.show("发生了某些错误,请稍后再试!");
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    /**
     * Recreated on each successful reply rather than reused.
     */
    Gson gson;

    public void onSuccess(String retcode) {

    }
}
