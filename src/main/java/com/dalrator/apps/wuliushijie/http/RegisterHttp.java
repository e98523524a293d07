/*
 * Registers a new account from a phone number, verification code and password, and logs the user
 * in on success. The reply is routed by retcode. For "1" it is mapped to a LoginBean, the user id,
 * push alias, phone and ia level are stored, a toast is shown and onSuccess is called. Any other
 * code shows retmsg and calls onFail, and a network error or an unparseable reply also calls
 * onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.LoginBean;
import com.dalrator.apps.wuliushijie.jpush.JPushHelper;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterHttp implements MyHttp {
    private String phoneNum;
    private String verCode;
    private String passWord;

    public RegisterHttp(String phoneNum, String verCode, String passWord) {
        this.phoneNum = phoneNum;
        this.verCode = verCode;
        this.passWord = passWord;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        OkHttpUtils
                .post()
                .url(UrlCollect.getRegisterUrl())
                .addParams("phoneNum", phoneNum)
                .addParams("verCode", verCode)
                .addParams("passWord", passWord)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 如果网络错误，调用onFail()方法，说明请求失败
                        onFail();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Only "1" continues. Other codes and unparseable bodies end with
                            // onFail.
                            String retcode = (String) new JSONObject(response).get("retcode");
                            if (!"1".equals(retcode)) {
                                // If the error reply has no retmsg, this get throws before the
                                // toast. No message is shown, and the catch calls onFail once.
                                String msg = (String) new JSONObject(response).get("retmsg");
                                ToastUtil.show(msg);
                                onFail();
                            }
                            if (("1").equals(retcode)) {
                                // retmsg holds the user object on success, so it is mapped through
                                // Gson rather than read as a string.
                                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                                // The numeric id is stored as text, and the same text becomes the
                                // push alias. Saving it before onSuccess means PrefUtil already
                                // holds it when the hook runs.
                                PrefUtil.saveUserId(String.valueOf(loginBean.getRetmsg().getId()));
                                JPushHelper.setAlias(MyApplication.getContext(), String.valueOf(loginBean.getRetmsg().getId()));
                                PrefUtil.saveUserPhone(loginBean.getRetmsg().getPhoneNum());
                                PrefUtil.saveIaLevel(loginBean.getRetmsg().getIaLevel());
                                ToastUtil.show("操作成功,已为您自动登录...");
                                onSuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    /**
     * Empty hook that receives nothing. An override can read the saved values from PrefUtil.
     */
    public void onSuccess() {

    }
}
