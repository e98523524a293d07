/*
 * Fetches security values with an empty POST to the secure-info URL. When retcode is "1", it
 * stores the secure code and private key from retmsg through PrefUtil. Nothing is returned to the
 * caller: a network error only shows a toast, a parse failure prints a stack trace, and onFail is
 * never called.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SecureBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureHttp implements MyHttp {

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getSecureInfo())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A JSONException here skips both saves, so any values stored earlier stay as
                    // they were.
                    String retcode = (String) new JSONObject(response).get("retcode");
                    if("1".equals(retcode)){
                        SecureBean secureBean = new Gson().fromJson(response, SecureBean.class);
                        // Both values come from the retmsg object of the Gson-parsed SecureBean.
                        String privateKey = secureBean.getRetmsg().getPrivateKey();
                        String secureCode = secureBean.getRetmsg().getSecureCode();
                        // The stored values change only when this asynchronous response arrives,
                        // so code that reads them right after execute() may see older values or
                        // none.
                        PrefUtil.saveSecureCode(secureCode);
                        PrefUtil.savePrivateKey(privateKey);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFail() {

    }
}
