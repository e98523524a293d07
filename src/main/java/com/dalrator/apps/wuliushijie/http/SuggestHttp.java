/*
 * Posts feedback text with the stored user id and shows a thank-you toast when retcode is "1". A
 * network error calls onFail, but any other code or an unparsable body ends silently with no hook
 * called.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestHttp implements MyHttp{
    /**
     * Sent unchanged as suggestText; empty text is not rejected here.
     */
    private String suggestText;

    public SuggestHttp(String suggestText) {
        this.suggestText = suggestText;
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getSuggestUrl())
                .addParams("userId", PrefUtil.getUserId())
                .addParams("suggestText", suggestText)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stays null if parsing fails, so the toast is skipped.
                String retcode = null;
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if("1".equals(retcode)){
                    ToastUtil.show("谢谢您的宝贵意见");
                }
            }
        });
    }

    @Override
    public void onFail() {

    }
}
