/*
 * Loads the regions under a parent code and maps a retcode "1" reply onto SafeRegionBean with
 * Gson. Subclasses override onSuccess and onFail and then call execute. Network errors and non-"1"
 * codes call onFail and then show a network-check toast. An unparsable body calls onFail with no
 * toast.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeRegionBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeRegionHttp implements MyHttp {
    /**
     * Posted as the only parameter; only the String constructor sets it.
     */
    private String parentCode;
    private Context context;

    /**
     * Each constructor sets at most one field: this one the context the failure toasts need, the
     * String one the parent code, and the empty one neither.
     */
    public SafeRegionHttp(Context context) {
        this.context = context;
    }

    public SafeRegionHttp(String parentCode) {
        this.parentCode = parentCode;
    }

    public SafeRegionHttp() {

    }

    public void onSuccess(SafeRegionBean safeRegionBean) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getRegionUrl())
                .addParams("parentCode", parentCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Here onFail runs first and the toast follows.
                        onFail();
                        ToastUtil.showToast(context,R.layout.my_toast,"请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            // The whole check sits inside the try, so a missing retcode goes
                            // straight to the catch and its onFail.
                            if ("1".equals(retcode)) {
                                Gson gson = new Gson();
                                SafeRegionBean safeRegionBean = gson.fromJson(response, SafeRegionBean.class);
                                onSuccess(safeRegionBean);
                            }else {
                                onFail();
                                // A server failure code shows the same network-check text as a
                                // network error.
                                ToastUtil.showToast(context,R.layout.my_toast,"请检查网络");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }

                    }
                });
    }
}
