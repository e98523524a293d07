/*
 * Posts userId, iaLevel and phoneNum to UrlCollect.getIaSet() and turns the JSON reply into a
 * toast or an onSuccess(true) call. The no-argument execute from MyHttp does nothing, so the
 * three-argument overload is the only one that sends a request. Toasts on network errors use the
 * context from the one-argument constructor.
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

public class IaSetUserHttp implements MyHttp {

    private Context context;

    /**
     * Leaves context null, and onError later passes that null to ToastUtil.showToast.
     */
    public IaSetUserHttp() {
    }

    public IaSetUserHttp(Context context) {
        this.context = context;
    }

    @Override
    public void onFail() {

    }

    /**
     * Intentionally empty body; calling it sends nothing.
     */
    @Override
    public void execute() {


    }

    /**
     * Parameters are taken as iaLevel, userId, phoneNum, which is not the order they are added to
     * the form. Callers must follow this signature order.
     */
    public void execute(String iaLevel, String userId, String phoneNum) {
        OkHttpUtils.post().url(UrlCollect.getIaSet())
                .addParams("userId", userId)
                .addParams("iaLevel", iaLevel)
                .addParams("phoneNum", phoneNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast, "\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String) new JSONObject(response).get("retCode");
                            String retMsg = (String) new JSONObject(response).get("retMsg");

                            // "0" shows the server's retMsg through ToastUtil.show, which needs no
                            // context. "1" calls onSuccess(true). Any other code does nothing at
                            // all.
                            if ("0".equals(retcode)) {
                                ToastUtil.show(retMsg);
                            } else if ("1".equals(retcode)){
                                onSuccess(true);
                            }
                        } catch (JSONException e) {
                            // A reply that isn't JSON or lacks either key is only printed; onFail
                            // is not called, so the caller gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only ever receives true, and only when retCode is "1".
     */
    public void onSuccess(boolean bean) {
    }
}
