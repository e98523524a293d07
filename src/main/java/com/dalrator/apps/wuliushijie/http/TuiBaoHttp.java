/*
 * Posts an insurance id to the TuiBao URL and calls an overridable onSuccess when the Gson-parsed
 * BasicData has retcode "1". The no-argument execute() sends nothing, so the request only goes out
 * through execute(String). Network errors only show a toast, and onFail is never called.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.BasicData;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TuiBaoHttp implements MyHttp {

    private Context context;

    public TuiBaoHttp() {
    }

    public TuiBaoHttp(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {

    }

    /**
     * insuId is the only form field sent.
     */
    public void execute(String insuId) {
        OkHttpUtils.post().url(UrlCollect.getTuiBaoUrl())
                .addParams("insuId", insuId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty or null body is skipped without parsing, and no hook runs.
                    if (!TextUtils.isEmpty(response)) {
                        BasicData basicData = new Gson().fromJson(response, BasicData.class);
                        String retcode = basicData.getRetcode();
                        if ("1".equals(retcode)) {
                            onSuccess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    public void onFail() {

    }

    /**
     * Called only for retcode "1", with no response data.
     */
    public void onSuccess() {

    }
}
