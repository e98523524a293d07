/*
 * Requests a temporary user id with an empty POST and, when retcode is "1", saves retmsg as that
 * id in preferences. Results are not passed back: onSuccess and onFail are never called here, and
 * a network error only shows a toast.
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

public class TemporaryHttp implements MyHttp {

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getTemporaryUrl())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A parse failure is caught and skips the save, so any earlier temporary id
                    // stays in preferences.
                    String retcode = (String) new JSONObject(response).get("retcode");
                    if("1".equals(retcode)){
                        // The id is the retmsg string itself, not a field nested inside it.
                        String retmsg = (String) new JSONObject(response).get("retmsg");
                        PrefUtil.saveTemporaryUserId(retmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Overridable hook that nothing in this class calls.
     */
    public void onSuccess(String id){}

    @Override
    public void onFail() {

    }
}
