/*
 * Posts the stored user id, an identity type and a free-form parameter to the identity URL, then
 * reports through overridable onSuccess or onFail hooks.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUserIdentityHttp implements MyHttp {
    private String identityType;
    private String param;

    public SetUserIdentityHttp(String identityType, String param) {
        this.identityType = identityType;
        this.param = param;
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.setUserIdentityUrl())
                .addParams("userId", PrefUtil.getUserId())
                .addParams("identityType", identityType)
                .addParams("param", param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    // A parse failure leaves retcode null, and the check below treats that as
                    // failure.
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only "1" calls onSuccess. Other codes, an unparsable body or a network error
                // call onFail.
                if("1".equals(retcode)){
                    onSuccess();
                } else {
                    onFail();
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    /**
     * Empty hook; override it to react to a saved identity. It receives no response data.
     */
    public void onSuccess() {
    }
}
