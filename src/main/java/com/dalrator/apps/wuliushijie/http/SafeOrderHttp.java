/*
 * Posts a paged order query as a form to the safe-order URL and reports the outcome through two
 * overridable hooks. execute builds the form from page number, page size and user id, adds status
 * only when one is given, and sends the request asynchronously. The callback logs the raw reply
 * and reads retcode and retmsg from it. It then calls onSuccess with a Gson-parsed SafeOrderBean,
 * or shows a toast and calls onFail. Both hooks do nothing here, so callers subclass and override
 * them.
 */
package com.dalrator.apps.wuliushijie.http;

import android.support.annotation.Nullable;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;
import com.dalrator.apps.wuliushijie.util.LogUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单信息
 */
public class SafeOrderHttp {

    public void execute(String pageNum, String pageSize, String userId, @Nullable String status) {

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(UrlCollect.getSafeOrderUrl())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("userId", userId);

        // A null status leaves the parameter out, so the form carries no status key at all.
        if (status != null) {
            postFormBuilder.addParams("status", status);
        }

        // The request is asynchronous, so execute returns before either callback method runs.
        postFormBuilder.build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e.toString());
                        ToastUtil.show("请检查网络状态.");
                        // onFail fires on transport errors and also for a retcode other than
                        // "1".
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(response);

                        String retcode = null;
                        String retmsg = null;

                        try {
                            JSONObject object = new JSONObject(response);
                            retmsg = object.optString("retmsg");
                            retcode = (String) object.get("retcode");

                        } catch (JSONException e) {
                            // If the body is not valid JSON, retcode stays null and the reply
                            // falls through to the failure branch below.
                            e.printStackTrace();
                        }
                        // Only retcode "1" parses the body into SafeOrderBean. Any other code
                        // shows a toast and calls onFail.
                        if ("1".equals(retcode)) {
                            SafeOrderBean safeOrderBean = new Gson().fromJson(response, SafeOrderBean.class);
                            onSuccess(safeOrderBean);
                        } else {
                            ToastUtil.show(retmsg);
                            onFail();
                        }
                    }


                });

    }

    /**
     * An empty hook; a subclass overrides it to receive the parsed page of orders.
     */
    public void onSuccess(SafeOrderBean bean) {
    }

    public void onFail() {
    }
}
