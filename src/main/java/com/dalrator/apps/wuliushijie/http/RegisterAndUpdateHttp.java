/*
 * Registers or updates an account by posting phone number, verification code, password and
 * identity, then logs the user in from the reply. On retcode "1" the reply is mapped to a
 * LoginBean. The user id, push alias, phone numbers and ia level are then saved before onSuccess
 * runs. Other codes show the server message and call onFail, and so do unparseable replies.
 * Network errors call onFail and show a toast.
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAndUpdateHttp implements MyHttp {
    private String phoneNum;
    private String verCode;
    private String passWord;
    private String identity;
    /**
     * Used only for toasts. The no-argument and four-argument constructors leave it null.
     */
    private Context context;


    /**
     * Sets no request fields. Only the four-argument constructor fills phoneNum, verCode, passWord
     * and identity.
     */
    public RegisterAndUpdateHttp() {
    }

    public RegisterAndUpdateHttp(Context context) {
        this.context = context;
    }

    public RegisterAndUpdateHttp(String phoneNum, String verCode, String passWord, String identity) {
        this.phoneNum = phoneNum;
        this.verCode = verCode;
        this.passWord = passWord;
        this.identity = identity;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        OkHttpUtils
                .post()
                .url(UrlCollect.getRegisterUpdateUrl())
                .addParams("phoneNum", phoneNum)
                .addParams("verCode", verCode)
                .addParams("passWord", passWord)
                .addParams("identity", identity)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 如果网络错误，调用onFail()方法，说明请求失败
                        onFail();
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String) new JSONObject(response).get("retcode");
                            if (!"1".equals(retcode)) {
                                // On failure retmsg is read as a plain string. On success the same
                                // key holds an object, which Gson maps to the LoginBean user
                                // fields.
                                String msg = (String) new JSONObject(response).get("retmsg");
                                ToastUtil.showToast(context, R.layout.my_toast, msg);
                                onFail();
                            }
                            // The user id, push alias, phones and ia level are all written before
                            // onSuccess, so an override can already read them from PrefUtil. Other
                            // retcodes show retmsg and call onFail.
                            if (("1").equals(retcode)) {
                                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                                // The id is saved as text, so 42 becomes "42". The same text is
                                // used as the push alias on the next line.
                                PrefUtil.saveUserId(String.valueOf(loginBean.getRetmsg().getId()));
                                JPushHelper.setAlias(MyApplication.getContext(), String.valueOf(loginBean.getRetmsg().getId()));
                                PrefUtil.saveUserPhone(loginBean.getRetmsg().getPhoneNum());
                                // The phone number is written twice: once as the user phone and
                                // once as the login phone number.
                                PrefUtil.saveLoginPhoneNum(loginBean.getRetmsg().getPhoneNum());
                                PrefUtil.saveIaLevel(loginBean.getRetmsg().getIaLevel());
                                ToastUtil.showToast(context, R.layout.my_toast, "操作成功,已为您自动登录...");
                                onSuccess();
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
}
