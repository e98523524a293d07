/*
 * Holds one shared Gson-backed client, created on the first getClient call, and posts an SMS
 * request for a phone number through OkHttpUtils. The request runs asynchronously. Errors are
 * logged, and a response body is parsed as JSON to read its retcode.
 */
package com.dalrator.apps.wuliushijie.base;

import com.dalrator.apps.wuliushijie.util.LogUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
    private static HttpClient client;
    private Gson gson;

    private HttpClient() {
        gson = new Gson();
    }

    /**
     * Creates the instance while the static field is still null, then returns the same object on
     * every later call.
     */
    public static HttpClient getClient() {
        if (client == null) {
            client = new HttpClient();
        }
        return client;
    }


    public void sendSms(String phoneNum) {
        LogUtil.e("sendSms" + phoneNum);
        OkHttpUtils.post()
                .url(UrlCollect.getSmsUrl())
                .addParams("phoneNum", phoneNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e.toString());
                        LogUtil.e(id + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Malformed JSON throws JSONException, which is caught and printed.
                            JSONObject json = new JSONObject(response);
                            String retcode = (String) json.get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
