/*
 * Fetches insurance detail for an id and maps a successful response onto a SafeDetailBean with
 * Gson. Subclasses override onSuccess and onFail and then call execute. Retcode "1" leads to
 * onSuccess with the parsed bean. A network error shows a toast and calls onFail, and other
 * outcomes call onFail with no message.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeDetailHttp implements MyHttp {
    private String insuId;
    /**
     * Read only by the network-error toast.
     */
    private Context context;

    /**
     * Each constructor fills one field: this one the toast context, the other the insuId that
     * execute posts.
     */
    public SafeDetailHttp(Context context) {
        this.context = context;
    }

    public SafeDetailHttp(String insuId) {
        this.insuId = insuId;
    }

    public void onSuccess(SafeDetailBean bean) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getSafeDetailUrl())
                .addParams("insuId", insuId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast is shown before onFail runs, so an override of onFail runs
                        // after the user has seen the message.
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络状况");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // If the body is not JSON or has no retcode, retcode stays null and
                            // the check below sends it to onFail.
                            retcode = (String) new JSONObject(response).get("retcode");
                            if ("0".equals(retcode)) {
                                String retmsg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Gson maps the whole response onto the bean only for retcode "1". Any
                        // other code, or a body that failed JSON parsing, calls onFail.
                        if ("1".equals(retcode)) {
                            Gson gson = new Gson();
                            // Gson parses the raw body a second time to fill the bean.
                            SafeDetailBean bean = gson.fromJson(response, SafeDetailBean.class);
                            SafeDetailHttp.this.onSuccess(bean);
                        } else {
                            onFail();
                        }
                    }
                });
    }
}
