/*
 * Sends the stored user id to the last-safe-message URL. A retcode of "1" is parsed into a
 * LastSafeMsgBean and passed to onSuccess. Transport errors call onFail. Any other reply,
 * including one that fails to parse, calls neither hook.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.LastSafeMsgBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LastSafeMsgHttp implements MyHttp {
    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getLastSafeMsgUrl()).addParams("userId", PrefUtil.getUserId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    // This reply uses the lowercase key "retcode", where InsuranceDetailHttp reads
                    // "retCode".
                    retcode = (String)new JSONObject(response).get("retcode");
                    if ("0".equals(retcode)){
                        String retmsg = (String) new JSONObject(response).get("retmsg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A parse failure leaves retcode null, so this check fails and the callback ends
                // without calling onFail.
                if ("1".equals(retcode)){
                    LastSafeMsgBean lastSafeMsgBean = new Gson().fromJson(response, LastSafeMsgBean.class);
                    // A null bean from Gson ends the callback quietly, so onSuccess never receives
                    // null.
                    if (lastSafeMsgBean == null){
                        return;
                    }else {
                        onSuccess(lastSafeMsgBean);
                    }
                }

            }
        });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(LastSafeMsgBean lastSafeMsgBean) {

    }
}
