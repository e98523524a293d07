/*
 * Posts a user id and pay password to the pay-password endpoint and turns the reply into one of
 * two hooks. execute sends the form asynchronously. The callback maps a network error to onFail,
 * and maps the reply's status field to onSuccess or onFail. Both hooks are empty, so a caller sees
 * a result only by overriding them.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPswHttp implements MyHttp {
    private String userId;
    private String payPsw;

    public PayPswHttp(String userId, String payPsw) {
        this.userId = userId;
        this.payPsw = payPsw;
    }

    /**
     * Empty by default. It runs once per failed request, whether the cause is the network, an
     * unparseable body or a status other than "1".
     */
    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        OkHttpUtils
                .post()
                .url(UrlCollect.getPayPswUrl())
                .addParams("userId", userId)
                .addParams("payPsw", payPsw)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 如果网络错误，调用onFail()方法，说明请求失败
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // onSuccess fires only when the status value equals the string "1". Any
                        // other value, or a body that is not JSON, calls onFail, as does a
                        // network error.
                        try {
                            // The key read here is "retCode", with a capital C. A reply without
                            // that exact key makes get throw JSONException, which the catch
                            // handles.
                            String retcode = (String) new JSONObject(response).get("retCode");
                            if (!"1".equals(retcode)) {
                                // If retMsg is missing, this get throws before the next line runs
                                // and the catch calls onFail instead, so onFail still runs once.
                                // The message itself is not passed on.
                                String msg = (String) new JSONObject(response).get("retMsg");
                                onFail();
                            }
                            if (("1").equals(retcode)) {
                                onSuccess();
                            }
                        } catch (JSONException e){
                            e.printStackTrace();
                            onFail();
                        }

                    }
                });
    }

    /**
     * Empty hook for a status of "1". It receives nothing from the reply.
     */
    public void onSuccess() {

    }
}
