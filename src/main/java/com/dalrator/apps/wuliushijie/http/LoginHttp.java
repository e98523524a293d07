/*
 * Logs in by sending the phone number, the password and a fixed client version. On a retcode of
 * "1" it parses a LoginBean and saves the user's id, phone, identity, flags, levels, the entered
 * credentials and the token through PrefUtil. It registers the user id as the JPush alias, and
 * only then calls onSuccess. Any other code, and any JSON error, calls onFail. A transport error
 * shows a toast, logs the exception and calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.LoginBean;
import com.dalrator.apps.wuliushijie.jpush.JPushHelper;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import galdavo.camera.util.Log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHttp implements MyHttp {
    private String phoneNum;
    private String password;
    /**
     * Set only when a successful reply is parsed.
     */
    Gson gson;
    /**
     * Read only by the network-error toast in execute.
     */
    private Context context;

    /**
     * The phone number and password are sent by execute and, after a successful login, saved as
     * given.
     */
    public LoginHttp(String phoneNum, String password){
        this.phoneNum = phoneNum;
        this.password = password;
    }

    public LoginHttp(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        // The server receives the key "passWord" and a fixed version value of "2.0.0".
        OkHttpUtils.post().url(UrlCollect.getLoginUrl()).addParams("phoneNum", phoneNum).addParams("passWord", password).addParams("version","2.0.0").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, R.layout.my_toast, "网络连接异常");
                Log.d("TAGSS", "LoginHttp 网络 e= " + e.toString());
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String)new JSONObject(response).get("retcode");
                    if ("1".equals(retcode)){
                        gson = new Gson();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        // String.valueOf turns the id into text, and the same string becomes the
                        // JPush alias, so the stored id and the push alias always match.
                        PrefUtil.saveUserId(String.valueOf(loginBean.getRetmsg().getId()));
                        JPushHelper.setAlias(MyApplication.getContext(), String.valueOf(loginBean.getRetmsg().getId()));
                        PrefUtil.saveUserPhone(loginBean.getRetmsg().getPhoneNum());
                        PrefUtil.saveLoginPhoneNum(loginBean.getRetmsg().getPhoneNum());
                        PrefUtil.setIdentity(loginBean.getRetmsg().getIdentityType());
                        PrefUtil.setIsTackCC(loginBean.getRetmsg().getIsTakeCC());
                        PrefUtil.setIsSaleMan(loginBean.getRetmsg().getSaleMan());
                        PrefUtil.saveInsuVip(loginBean.getRetmsg().getInsuVip());
                        PrefUtil.saveIaLevel(loginBean.getRetmsg().getIaLevel());
                        PrefUtil.saveUserName(phoneNum);
                        PrefUtil.savePassword(password);
                        // The token is saved after all the other preferences, and onSuccess is
                        // called after it, so code in onSuccess can read every saved value.
                        PrefUtil.saveToken(loginBean.getRetmsg().getToken());
                        onSuccess();
                    }else{
                        onFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or has no retcode, ends in onFail rather than
                    // being ignored.
                    onFail();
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
