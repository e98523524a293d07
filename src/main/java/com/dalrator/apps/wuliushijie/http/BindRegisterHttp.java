/*
 * Registers or binds an account from a phone number, verification code, password, Openid and
 * identity, and on success signs the user in locally. When retCode is "1" the reply is parsed into
 * WxLoginBean, its user id and phone number are saved through PrefUtil, the id is set as the push
 * alias and a toast is shown, and only then is onSuccess called, so an overriding onSuccess can
 * already read the stored id. A transport error calls onFail. All five values are fixed at
 * construction.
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

public class BindRegisterHttp implements MyHttp {
    private String phoneNum;
    private String verCode;
    private String passWord;
    private String Openid;
    private String identity;


    /**
     * Arguments are stored and posted unchanged; all are String, so the order must match these
     * parameters, as a swap would not be caught at compile time.
     */
    public BindRegisterHttp(String phoneNum, String verCode, String passWord, String Openid, String identity) {
        this.phoneNum = phoneNum;
        this.verCode = verCode;
        this.passWord = passWord;
        this.Openid = Openid;
        this.identity = identity;
    }

    @Override
    public void execute() {

        OkHttpUtils.post()
                .url(UrlCollect.getBingRegisterUrl())
                .addParams("phoneNum", phoneNum)
                .addParams("verCode", verCode)
                .addParams("passWord", passWord)
                .addParams("Openid", Openid)
                .addParams("identity", identity)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retCode");
                            if ("1".equals(retcode)) {
                                Gson gson = new Gson();
                                WxLoginBean loginBean = gson.fromJson(response, WxLoginBean.class);
                                // String.valueOf turns the id into text, e.g. 42 becomes "42", and
                                // the same conversion is repeated for the push alias on the next
                                // line.
                                PrefUtil.saveUserId(String.valueOf(loginBean.getRetMsg().getId()));
                                JPushHelper.setAlias(MyApplication.getContext(), String.valueOf(loginBean.getRetMsg().getId()));
                                // The phone number is saved under two separate preference entries,
                                // one after the other.
                                PrefUtil.saveUserPhone(loginBean.getRetMsg().getPhoneNum());
                                PrefUtil.saveLoginPhoneNum(loginBean.getRetMsg().getPhoneNum());
                                ToastUtil.show("操作成功,已为您自动登录...");
                                onSuccess();
                            } else {
                                // A failure code shows the server message and calls onFail.
                                String retMsg = (String) new JSONObject(response).get("retMsg");
                                ToastUtil.show(retMsg);
                                onFail();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or a failure reply without retMsg, is only
                            // logged here, so neither onSuccess nor onFail runs.
                            e.printStackTrace();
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
