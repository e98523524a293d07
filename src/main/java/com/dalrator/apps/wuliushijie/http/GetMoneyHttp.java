/*
 * Submits a withdrawal request. The payout type, account, bank, holder name, amount and
 * verification code are posted together with the stored user id. An accepted reply shows a
 * confirmation toast and calls onSuccess. A network error shows a toast and calls onFail. Any
 * other reply calls onFail without a toast. The request runs asynchronously, and the hooks fire
 * from its callback.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.util.Log;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMoneyHttp implements MyHttp {

    /**
     * Used only for the toasts shown in the callbacks.
     */
    private Context context;

    public GetMoneyHttp(Context context) {
        this.context = context;
    }

    private String type;
    private String account;
    private String accountBank;
    private String userId;
    private String name;
    private String moneyAmount;
    private String verCode;

    /**
     * Every value is a string and is sent exactly as given; the amount, for example, is not parsed
     * or range-checked here.
     */
    public GetMoneyHttp(String type, String account, String accountBank, String name, String moneyAmount, String verCode) {
        this.type = type;
        this.account = account;
        this.accountBank = accountBank;
        this.name = name;
        this.moneyAmount = moneyAmount;
        this.verCode = verCode;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getMoneyUrl())
                .addParams("type", type)
                .addParams("account", account)
                .addParams("accountBank", accountBank)
                .addParams("userId", PrefUtil.getUserId())
                .addParams("name", name)
                .addParams("moneyAmount", moneyAmount)
                // the code entered by the user is sent here
                .addParams("verCode", verCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception text is logged under the tag TAGSS before the user sees
                        // the toast.
                        Log.d("TAGSS", "GetMoneyHttp 网络: e =" + e.toString());
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // A parse failure leaves retcode null, so the check below is false and
                            // onFail runs with no toast.
                            retcode = (String) (new JSONObject(response).get("retcode"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)) {
                            ToastUtil.showToast(context, R.layout.my_toast, "申请已经提交,正在为您快马加鞭的处理!");
                            onSuccess();
                        } else {
                            onFail();
                        }

                    }
                });

    }

    /**
     * Empty by default; it is called for network errors, rejections and unparsable replies alike.
     */
    @Override
    public void onFail() {

    }

    /**
     * Empty by default; it runs after the confirmation toast.
     */
    public void onSuccess() {

    }
}
