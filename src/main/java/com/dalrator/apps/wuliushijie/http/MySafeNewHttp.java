/*
 * Loads one page of the stored user's entries from the my-insurance-list URL. The payment status
 * and paging values are always sent, and the name is sent as "keyword" only when it is non-empty.
 * A retcode of "1" is parsed into a SafeNewBean and passed to onSuccess. Any other reply, a parse
 * failure or a transport error calls onFail.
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

public class MySafeNewHttp {
    /**
     * The arguments are payStatus, pageNum, pageSize and name; only an empty name changes which
     * parameters are sent.
     */
    public void execute(@Nullable String payStatus, @Nullable String pageNum, @Nullable String pageSize, @Nullable String name){

        // pageNum, pageSize and payStatus are added whatever their value, unlike name, which is
        // checked first.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlCollect.getMyInsuranceListUrl()).addParams("userId", PrefUtil.getUserId()).addParams("pageNum", pageNum).addParams("pageSize", pageSize).addParams("payStatus", payStatus);
        if (!TextUtils.isEmpty(name)){
            // The name argument is sent under the key "keyword".
            postFormBuilder.addParams("keyword", name);
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                // Prints every raw reply to standard output before it is parsed.
                System.out.println("获得的数据》》》》》》》》》》》》"+response);
                try {
                    // This reply is read with the lowercase key "retcode".
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException leaves retcode null, so a reply that fails to parse ends in
                // onFail.
                if ("1".equals(retcode)){
                    SafeNewBean safeNewBean = new Gson().fromJson(response, SafeNewBean.class);
                    onSuccess(safeNewBean);
                } else {
                    onFail();
                }
            }
        });
    }



    public void onSuccess(SafeNewBean safeNewBean) {

    }

    public void onFail() {

    }
}
