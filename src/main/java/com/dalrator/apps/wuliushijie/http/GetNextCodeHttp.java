/*
 * Fetches a code string with a GET request and passes it to onSuccess, but only when retcode is
 * "1" and retmsg is non-empty. No failure is reported: onError does nothing, and no path calls
 * onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNextCodeHttp implements MyHttp {
    @Override
    public void execute() {
        OkHttpUtils.get().url(UrlCollect.getNextCodeUrl())
                .build().execute(new StringCallback() {
            // Transport errors are dropped without any callback.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                String retmsg = null;
                try {
                    retcode = (String) (new JSONObject(response).get("retcode"));
                    // retcode is assigned before retmsg is read. If retmsg is missing, retcode can
                    // still be "1" while retmsg stays null, which the isEmpty check then rejects.
                    retmsg = (String) (new JSONObject(response).get("retmsg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(retcode)){
                    // TextUtils.isEmpty is true for both null and "", so a missing or blank retmsg
                    // calls nothing.
                    if(!TextUtils.isEmpty(retmsg))
                    {
                        onSuccess(retmsg);
                    }
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    /**
     * Empty by default; it receives the retmsg text itself.
     */
    public void onSuccess(String msg) {
    }
}
