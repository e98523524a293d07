/*
 * Pays for an insurance policy from the wallet balance by posting the policy id, amount and user
 * id. Replies end in onSuccess whether or not the payment went through: it gets "true" for retCode
 * "1" and the retMsg text otherwise, and each is followed by a toast. Only a network error reaches
 * onFail, after a toast of its own.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletPayHttp implements MyHttp {
    private String InsuId; //保单id
    private String totalFee;
    private Context context;
    private String userId;

    /**
     * Sets the request fields but leaves context null. Only the one-argument constructor sets
     * context.
     */
    public WalletPayHttp(String insuId, String totalFee, String userId) {
        this.InsuId = insuId;
        this.totalFee = totalFee;
        this.userId = userId;
    }

    public WalletPayHttp() {
    }

    public WalletPayHttp(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getWalletPayUrl())
                .addParams("insuId", InsuId)
                .addParams("money", totalFee)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("请检查网络状态");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The "" defaults mean an unparsable reply falls to the else branch and
                        // calls onSuccess(""). If retCode parses but retMsg is missing, retcode is
                        // already set, so a "1" still succeeds.
                        String retcode ="";
                        String retMsg = "";
                        try {
                            retcode = (String) new JSONObject(response).get("retCode");
                            retMsg = (String) new JSONObject(response).get("retMsg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)){
                            onSuccess("true");
                            ToastUtil.showToast(context, R.layout.my_toast, "钱包支付成功");
                        }else {
                            // Callers tell the outcomes apart by value:
                            // {"retCode":"0","retMsg":"x"} gives onSuccess("x"), while success
                            // gives the literal "true".
                            onSuccess(retMsg);
                            ToastUtil.showToast(context, R.layout.my_toast, "钱包支付失败");
                        }
                    }
                });
    }


    @Override
    public void onFail() {

    }

    public void onSuccess(String req) {
    }
}
