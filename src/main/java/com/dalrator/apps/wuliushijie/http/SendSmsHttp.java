/*
 * Asks the server to send an SMS to a phone number via the money-SMS URL and passes the server's
 * retcode and retmsg to an overridable onSuccess. The number comes from the caller, or, with the
 * Context constructor, from the stored login phone number. Every parsed response reaches
 * onSuccess, and a code other than "1" also toasts retmsg. Network errors and unparsable bodies go
 * to onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import galdavo.camera.util.Log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSmsHttp implements MyHttp {
    private String phoneNum;

    private Context context;

    /**
     * Sends to the signed-in user's number, as the withdrawal screens do. After the String
     * constructor the error toast gets a null context.
     */
    public SendSmsHttp(Context context) {
        this.context = context;
        // The number is read once, at construction, so a later change of login number does not
        // affect this instance.
        this.phoneNum = PrefUtil.getLoginPhoneNum();
    }

    public SendSmsHttp(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        sendSms(phoneNum);
    }

    private void sendSms(String phoneNum) {
        OkHttpUtils.post().url(UrlCollect.getMoneySmsUrl())
                .addParams("phoneNum", phoneNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, R.layout.my_toast, "请检查网络状况");
                Log.d("TAGSS", "SendSmsHttp 网络 e= " + e.toString());
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Both keys must be present as strings. If one is missing, a JSONException
                    // sends control to onFail below and onSuccess is skipped.
                    String retcode = (String) new JSONObject(response).get("retcode");
                    String retmsg = (String) new JSONObject(response).get("retmsg");
                    // Example: retcode "0" with some message toasts that message and still calls
                    // onSuccess("0", message), so overrides must check retcode themselves.
                    if (!"1".equals(retcode)) {
                        ToastUtil.show(retmsg);
                    }
                    onSuccess(retcode, retmsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFail();
                }
            }
        });
    }

    /**
     * Hook that receives the raw code and message for every response that parses.
     */
    public void onSuccess(String retcode, String retmsg) {
    }
}
