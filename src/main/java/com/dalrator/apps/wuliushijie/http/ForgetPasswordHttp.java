/*
 * Resets a password by posting the phone number, under the key mobile, and the new password to the
 * forget-password endpoint. If retcode is "1", onSuccess runs. Any other retcode shows the
 * server's retmsg as a toast and calls neither hook. Only transport errors reach onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordHttp implements MyHttp {

    private String phoneNum;
    private String passWord;

    public ForgetPasswordHttp(String phoneNum, String passWord) {
        this.phoneNum = phoneNum;
        this.passWord = passWord;
    }

    @Override
    public void execute() {

        OkHttpUtils
                .post()
                .url(UrlCollect.getForgetUrl())
                .addParams("mobile",phoneNum)
                .addParams("passWord",passWord)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This is the only path to onFail; a server rejection or an unparsable
                        // reply never calls it.
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            String retcode = (String) (new JSONObject(response).get("retcode"));

                            // retmsg is read only on rejection. If it is missing, the
                            // JSONException ends the callback with a stack trace and no toast.
                            if (!"1".equals(retcode)) {
                                String retmsg = (String) (new JSONObject(response).get("retmsg"));
                                ToastUtil.show(retmsg);
                            }

                            // This is a second check rather than an else. The two conditions
                            // exclude each other, so at most one of the branches runs.
                            if ("1".equals(retcode)) {
                                onSuccess();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Empty by default; it runs only for retcode "1".
     */
    public void onSuccess() {
    }

    @Override
    public void onFail() {

    }
}
