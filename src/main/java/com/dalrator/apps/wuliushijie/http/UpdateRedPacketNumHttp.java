/*
 * Asks the server over GET to update a red-packet count for the current user, and reports success
 * through onSuccess(true). The createUser value is chosen anew on each execute. onFail is never
 * called here: network errors are ignored, and a reply whose lowercase retcode is not "1" is only
 * logged.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRedPacketNumHttp implements MyHttp {
    private String userid;

    @Override
    public void execute() {
        // Prefers the logged-in user id, then the temporary id, and sends "1" when both are empty.
        // For example, a stored id "" with temporary id "t9" sends "t9".
        if (PrefUtil.getUserId().isEmpty()) {
            if (PrefUtil.getTemporaryUserId().isEmpty()) {
                userid = "1";
            } else {
                userid = PrefUtil.getTemporaryUserId();
            }

        } else {
            userid = PrefUtil.getUserId();
        }

        OkHttpUtils.get()
                .url(UrlCollect.updateRedPacketNumUrl())
                .addParams("createUser", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        Log.d("internateon", response);
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if (!("1".equals(retcode))) {
                                String s = (String) new JSONObject(response).get("retm sg");
                                Log.d("nanbeifang", response.toString());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This check sits after the try, so a retcode that was read before a later
                        // parse failure still counts. onSuccess always receives true.
                        if ("1".equals(retcode)) {
                            onSuccess(true);
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(boolean flag) {

    }

}
