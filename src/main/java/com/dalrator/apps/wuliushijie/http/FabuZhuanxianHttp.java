/*
 * Submits a dedicated freight line listing (start and end sites, contact phone, job, detail text,
 * company name and address) to the server as a POST form, together with the stored user id.
 * Callers override onSuccess and onFail, build the object and then call execute. The request runs
 * asynchronously through OkHttpUtils, and one of the hooks fires later from its callback. On
 * acceptance a toast about the review is shown first and then onSuccess runs; transport errors
 * show a network toast and then reach onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FabuZhuanxianHttp implements MyHttp {
    /**
     * Used only to show toasts from the request callbacks.
     */
    private Context context;

    public FabuZhuanxianHttp(Context context) {
        this.context = context;
    }

    private String startSite;
    private String endSite;
    private String linePhone;
    private String job;
    private String specialLineDetail;
    private String companyName;
    private String companyAddr;
    private String userId;

    public FabuZhuanxianHttp(String startSite, String endSite, String linePhone, String job, String specialLineDetail, String companyName, String companyAddr) {
        this.startSite = startSite;
        this.endSite = endSite;
        this.linePhone = linePhone;
        this.job = job;
        this.specialLineDetail = specialLineDetail;
        this.companyName = companyName;
        this.companyAddr = companyAddr;
        // The user id is read from preferences once, here, so the request sends whichever user was
        // stored when the object was built.
        userId = PrefUtil.getUserId();
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getFabuZhuanxianUrl())
                .addParams("startSite", startSite)
                .addParams("endSite", endSite)
                .addParams("linePhone", linePhone)
                .addParams("job", job)
                .addParams("specialLineDetail", specialLineDetail)
                .addParams("companyName", companyName)
                .addParams("companyAddr", companyAddr)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast is shown before onFail runs, so the user is told even if the
                        // hook does nothing.
                        ToastUtil.showToast(context,R.layout.my_toast,"网络连接异常");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            // The value is cast to String, so the reply must carry retcode as a
                            // JSON string.
                            String retcode = (String) (new JSONObject(response).get("retcode"));
                            // Only "1" counts as accepted. Any other retcode, or a parse failure,
                            // calls onFail.
                            if ("1".equals(retcode)) {
                                ToastUtil.showToast(context,R.layout.my_toast,"已提交审核,我们将会在一天内完成审核.");
                                onSuccess();
                            } else {
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    /**
     * Empty by default; override it to react to rejection, a parse failure or a network error.
     */
    @Override
    public void onFail() {

    }

    /**
     * Empty by default; it runs after the review toast has been shown.
     */
    public void onSuccess() {

    }
}
