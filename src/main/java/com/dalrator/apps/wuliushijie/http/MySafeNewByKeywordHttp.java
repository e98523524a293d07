/*
 * Runs a filtered search against the MySafeNewBykeyword URL for the stored user. It always asks
 * for page 1 with a page size of 1000, and adds the status and name filters only when they are
 * non-empty. A retCode of "1" is parsed into a SafeNewByKeywordBean and passed to onSuccess. Every
 * other outcome, including transport errors and replies that fail to parse, calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeNewByKeywordBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class does not implement MyHttp, so execute takes its filters as arguments and onFail is a
 * plain method that subclasses override.
 */
public class MySafeNewByKeywordHttp {

    public void execute(@Nullable String payStatus, @Nullable String name){
        // The fixed paging values ask the server for the first page, sized at up to 1000 rows, in
        // a single request.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlCollect.getMySafeNewBykeywordUrl()).addParams("pageNum", "1").addParams("pageSize", "1000").addParams("userId", PrefUtil.getUserId());
        if (!TextUtils.isEmpty(payStatus)){
            // The payStatus argument is sent under the key "status".
            postFormBuilder.addParams("status", payStatus);
        }
        if (!TextUtils.isEmpty(name)){
            postFormBuilder.addParams("name", name);
        }
         postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    // This reply is read with the camel-case key "retCode"; MySafeNewHttp reads
                    // "retcode".
                    retcode = (String) new JSONObject(response).get("retCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(retcode)){
                    SafeNewByKeywordBean safeNewByKeywordBean = new Gson().fromJson(response, SafeNewByKeywordBean.class);
                    onSuccess(safeNewByKeywordBean);
                } else {
                    // A null retcode from a parse failure also reaches this branch.
                    onFail();
                }
            }
        });
    }



    public void onSuccess(SafeNewByKeywordBean safeNewByKeywordBean) {

    }

    public void onFail() {

    }
}
