/*
 * Posts a phone number, flag and parameter value to an admin user endpoint and reports only
 * success or failure, passing no response data on. The values are fixed by the constructor, so
 * execute can be called again to resend the same request. A transport error calls onFail, and
 * callers react by overriding onSuccess and onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminUserHttp implements MyHttp {
    private String phoneNum;
    private String flag;
    private String param;

    /**
     * Each value is posted unchanged under the key name of its field.
     */
    public AdminUserHttp(String phoneNum, String flag, String param) {
        this.phoneNum = phoneNum;
        this.flag = flag;
        this.param = param;
    }

    @Override
    public void execute() {

        OkHttpUtils.post()
                .url(UrlCollect.getAdminUserUrl())
                .addParams("phoneNum", phoneNum)
                .addParams("flag", flag)
                .addParams("param", param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // The key is read as retCode with a capital C, unlike the lowercase
                            // retcode read by several other requests in this package.
                            retcode = (String) new JSONObject(response).get("retCode");
                            if ("0".equals(retcode)) {
                                String retMsg = (String) new JSONObject(response).get("retMsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only "1" calls onSuccess. Other codes and unparsable bodies call
                        // onFail, as do transport errors.
                        if ("1".equals(retcode)) {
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

    public void onSuccess() {
    }
}
