/*
 * Posts an insurance lookup built from company, product type, insurance type and user id, and maps
 * a retcode "1" reply onto SafeMsgBean with Gson. The no-argument execute required by MyHttp does
 * nothing; the four-argument execute is the one that sends. Each argument and the raw response go
 * to the debug log. Subclasses override onSuccess and onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeMsgBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeMsgHttp implements MyHttp {
    public void onSuccess(SafeMsgBean bean) {
    }

    @Override
    public void onFail() {
    }

    /**
     * Left empty because this request needs four values, which only the overload below accepts.
     */
    @Override
    public void execute() {
    }

    public void execute(String insuCompany, String productType, String insuType, String userId) {
        // Parameters are logged under the same tag as the response below, so a request and its
        // reply can be matched in the log.
        Log.d("internateon", insuCompany);
        Log.d("internateon", productType);
        Log.d("internateon", insuType);
        Log.d("internateon", "userId" + userId);
        OkHttpUtils.post().url(UrlCollect.getInsuUtilsUrl())
                .addParams("insuCompany", insuCompany)
                .addParams("productType", productType)
                .addParams("insuType", insuType)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error calls onFail with no toast and no log entry.
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        Log.d("internateon", response);
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            Log.d("internateon", "retcode:" + retcode);
                            if ("0".equals(retcode)) {
                                String retmsg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only retcode "1" is parsed into SafeMsgBean. Other codes and unparsable
                        // bodies call onFail.
                        if ("1".equals(retcode)) {
                            Gson gson = new Gson();
                            SafeMsgBean bean = gson.fromJson(response, SafeMsgBean.class);
                            onSuccess(bean);
                        } else {
                            onFail();
                        }
                    }
                });
    }
}
