/*
 * Loads one page of forum messages for the current user. The user id is resolved on each call,
 * then the id and the page values are sent. A retcode of "1" is parsed into a LunTanMsgBean and
 * passed to onSuccess. A transport error or a JSON error calls onFail, the transport error after a
 * toast. Any other code calls neither hook.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.util.Log;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.view.CustomPrDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LunTanMsgHttp implements MyHttp {

    private CustomPrDialog dialog;
    private Gson gson;
    private Context context;
    /**
     * Set again by every call to the two-argument execute, just before the request is built.
     */
    private String userId;

    public LunTanMsgHttp(Context context) {
        this.context = context;
    }

    /**
     * Intentionally empty; paging values are needed, so requests go through execute(pageNum1,
     * pageSize1).
     */
    @Override
    public void execute() {

    }

    @Override
    public void onFail() {

    }

    public void onSuccess(LunTanMsgBean forumListBean) {

    }

    public void execute(String pageNum1, String pageSize1) {

        // The id comes from the first non-empty source: the stored user id, then the temporary
        // user id, then "1". For example, with no logged-in user and a temporary id of "abc",
        // "abc" is sent.
        if (PrefUtil.getUserId().isEmpty()) {
            if (PrefUtil.getTemporaryUserId().isEmpty()) {
                 userId = "1";
            }else {
                userId = PrefUtil.getTemporaryUserId();
            }
        } else {
            userId = PrefUtil.getUserId();
        }

        OkHttpUtils.post().url(UrlCollect.getLunTanMsgUrl()).addParams("pageNum", pageNum1).addParams("userId", userId).addParams("pageSize", pageSize1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String)new JSONObject(response).get("retcode");
                    if (!"1".equals(retcode)){
                        String retmsg = (String) new JSONObject(response).get("retmsg");
                    }
                } catch (JSONException e) {
                    // Unlike the detail request, a reply that fails to parse calls onFail, and the
                    // return stops the code below from running with a null retcode.
                    e.printStackTrace();
                    onFail();
                    return;
                }
                if ("1".equals(retcode)){
                    gson = new Gson();
                    // Logs the full reply at info level under the tag "json".
                    Log.i("json","aaa"+ response.toString());
                    LunTanMsgBean forumListBean = gson.fromJson(response, LunTanMsgBean.class);
                    onSuccess(forumListBean);
                }

            }
        });
    }

}
