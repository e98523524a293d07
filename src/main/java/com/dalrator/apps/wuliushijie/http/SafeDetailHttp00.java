/*
 * Fetches insurance detail for an insurance id from a second endpoint and, on retcode "1", maps
 * the body onto SafeDetailBean00 with Gson. Subclasses override onSuccess and onFail and then call
 * execute. A code "0" reply shows the server's retmsg as a toast before onFail. Network errors
 * call onFail with no toast.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean00;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险详情
 */
public class SafeDetailHttp00 implements MyHttp {

    /**
     * Set once in the constructor and posted as the only parameter.
     */
    private String insuId;

    public SafeDetailHttp00(String insuId) {
        this.insuId = insuId;
    }

    public void onSuccess(SafeDetailBean00 bean) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getSafeDetailUrl00())
                .addParams("insuId",insuId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No message is shown for a network error; callers that want one must show
                        // it in onFail.
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        // retmsg is filled only for retcode "0". For any other code other than
                        // "1", or for an unparsable body, it stays null, and then no toast is
                        // shown.
                        String retmsg = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if ("0".equals(retcode)) {
                                // For a code "0" reply without retmsg, get throws, retmsg stays
                                // null and the else branch calls onFail with no toast.
                                retmsg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success requires retcode to be exactly the string "1". Every other
                        // outcome calls onFail, with a toast when retmsg is set.
                        if ("1".equals(retcode)) {
                            Gson gson = new Gson();
                            SafeDetailBean00 bean = gson.fromJson(response, SafeDetailBean00.class);
                            SafeDetailHttp00.this.onSuccess(bean);
                        } else {
                            if (retmsg != null) {
                                ToastUtil.show(retmsg);
                            }
                            onFail();
                        }
                    }
                });
    }
}
