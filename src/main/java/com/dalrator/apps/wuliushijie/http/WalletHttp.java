/*
 * Posts a wallet top-up of a given amount for a given user and hands the server's retMsg to
 * onSuccess when retCode is "1". A network error only shows a recharge-failed toast, and onFail is
 * never called. A reply with another code, or one without string retCode and retMsg values, ends
 * silently after any stack trace.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletHttp implements MyHttp {
    /**
     * Sent as the money field exactly as given, with no unit conversion.
     */
    private String money;
    private String userId;

    public WalletHttp(String money, String userId) {
        super();
        this.money = money;
        this.userId = userId;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getWalletUrl())
                .addParams("userId", userId)
                .addParams("money", money)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("充值失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The keys are camelCase here. Both are read before the check, so a
                            // missing retMsg blocks even a successful code.
                            String retcode = (String) new JSONObject(response).get("retCode");
                            String retMsg = (String) new JSONObject(response).get("retMsg");
                            if ("1".equals(retcode)) {
                                onSuccess(retMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(String retMsg) {

    }
}
