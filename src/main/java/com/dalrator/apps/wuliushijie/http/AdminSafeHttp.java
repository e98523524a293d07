/*
 * Queries an order list for a fixed user id, with optional payment-status and keyword filters, and
 * passes the parsed AdminSafeBean to onSuccess. Unlike most classes here it does not implement
 * MyHttp, and the filters are execute arguments while only the user id comes from the constructor.
 * The form builder is kept in a local so the optional fields can be appended before build is
 * called. A transport error calls onFail, while a reply whose retcode is not "1" shows retmsg as a
 * toast instead.
 */
package com.dalrator.apps.wuliushijie.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.AdminSafeBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminSafeHttp {
    private String userId;

    public AdminSafeHttp(String userId) {
        this.userId = userId;
    }

    /**
     * The two filters differ: payStatus is skipped only when null, so "" is still sent, while
     * keyword is skipped for both null and "".
     */
    public void execute(@Nullable String payStatus, String pageNum, String pageSize,
                        String keyword) {

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(UrlCollect.getAdminOrderListUrl())
                .addParams("pageNum", pageNum)
                .addParams("userId", userId)
                .addParams("pageSize", pageSize);


        if (payStatus != null) {
            postFormBuilder.addParams("payStatus", payStatus);
        }
        if (!TextUtils.isEmpty(keyword)) {
            postFormBuilder.addParams("keyword", keyword);
        }

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                String retmsg = null;
                try {
                    JSONObject json = new JSONObject(response);
                    retcode = (String) json.get("retcode");
                    // optString with a null fallback leaves retmsg null when the key is absent,
                    // and that null is what the toast then receives.
                    retmsg = json.optString("retmsg", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(retcode)) {
                    Gson gson = new Gson();
                    AdminSafeBean bean = gson.fromJson(response, AdminSafeBean.class);
                    onSuccess(bean);

                } else {
                    ToastUtil.show(retmsg);
                }
            }
        });
    }

    public void onSuccess(AdminSafeBean bean) {
    }

    public void onFail() {

    }
}
