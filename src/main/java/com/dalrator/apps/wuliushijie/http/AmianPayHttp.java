/*
 * Requests one page of up to 1000 records for the stored user id, optionally filtered by status
 * and name, and passes the reply, parsed into SafeNewBean, to onSuccess. Paging is fixed at page 1
 * and size 1000, so records beyond the first 1000 are never requested. A transport error also
 * calls onFail. The class does not implement MyHttp, and the filters are execute arguments, not
 * constructor values.
 */
package com.dalrator.apps.wuliushijie.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AmianPayHttp {
    public void execute(@Nullable final String status, @Nullable final String name) {

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(UrlCollect.getMySafeNewUrl())
                .addParams("pageNum", "1")
                .addParams("pageSize", "1000")
                .addParams("userId", PrefUtil.getUserId());


        // Both filters are added only when non-empty, so null and "" behave alike and mean no
        // filter.
        if (!TextUtils.isEmpty(status))
            postFormBuilder.addParams("status", status);
        if (!TextUtils.isEmpty(name))
            postFormBuilder.addParams("name", name);
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                // Prints the whole body to standard output on every reply.
                System.out.println("获得的数据》》》》》》》》》》》》" + response);
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Codes other than "1", or an unparseable body, are reported through onFail.
                if ("1".equals(retcode)) {
                    Gson gson = new Gson();
                    SafeNewBean bean = gson.fromJson(response, SafeNewBean.class);
                    onSuccess(bean);
                } else {
                    onFail();
                }
            }
        });
    }

    public void onSuccess(SafeNewBean bean) {
    }

    public void onFail() {

    }
}
