/*
 * Sends a phone number and user id to the bind URL. A retCode of "1" calls onSuccess with that
 * code. Any other reply passes the retMsg value to ToastUtil.show. A transport error calls onFail
 * and shows no message.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IuBindHttp implements MyHttp {
    private String phoneNum;
    private String userId;

    public IuBindHttp(String phoneNum, String userId){
        this.phoneNum = phoneNum;
        this.userId = userId;
    }
    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getIuBind()).addParams("phoneNum", phoneNum).addParams("userId", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // These are declared outside the try so that a parse failure leaves both null and
                // the if/else below still runs.
                String retcode = null;
                String retmsg = null;
                try {
                    retcode = (String)new JSONObject(response).get("retCode");
                    // retMsg is read only for a "0" code; for any other code retmsg stays null
                    // when it reaches ToastUtil.show.
                    if("0".equals(retcode)){
                         retmsg = (String) new JSONObject(response).get("retMsg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every reply that is not "1" takes the else branch, including a reply that could
                // not be parsed.
                if ("1".equals(retcode)){
                    onSuccess(retcode);
                }else{
                    ToastUtil.show(retmsg);
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(String retcode) {

    }
}
