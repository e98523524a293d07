/*
 * Posts to the update address with no parameters and passes the body, parsed into an UpdateBean,
 * to onSuccess when its retCode is "1". A transport error, a body that is not a JSON object, a
 * missing retCode or any other code goes to onFail. Both hooks are empty here, so a subclass
 * decides what happens.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.UpdateBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取android升级信息: asks user/latestVersion for the newest app version and its download
 * address. Callers override onSuccess.
 */
public class UpdateHttp implements MyHttp {

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getUpDateUrl())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retCode = null;
                        try {
                            // The key read here is "retCode". JSONObject.get throws on a missing
                            // key or a non-object body; retCode then stays null.
                            retCode = (String) new JSONObject(response).get("retCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The constant comes first, so a null retCode compares false and goes to
                        // onFail instead of throwing.
                        if ("1".equals(retCode)) {
                            onSuccess(new Gson().fromJson(response, UpdateBean.class));
                        } else {
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(UpdateBean updateBean) {

    }
}
