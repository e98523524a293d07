/*
 * Looks up business contact records, page by page, for a phone number and the saved user, with a
 * progress dialog on screen while the request runs. The constructor creates and shows the dialog,
 * so it is visible before execute is called, and the callback's failure and success branches
 * dismiss it. Retcode "1" maps the body onto SaleManBean; other outcomes call onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SaleManBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.view.CustomPrDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import galdavo.camera.util.Log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务电话
 */
public class SaleManHttp implements MyHttp {
    /**
     * Building this object puts the dialog on screen, so execute has to follow or the dialog stays
     * up.
     */
    private CustomPrDialog dialog;
    private Context context;

    public SaleManHttp(Context context) {
        this.context = context;
        dialog = new CustomPrDialog(context, R.style.CustomDialog);
        dialog.show();
    }

    @Override
    public void onFail() {
    }

    /**
     * Left empty; requests go through the three-argument overload.
     */
    @Override
    public void execute() {
    }

    /**
     * pageNum and pageSize are posted unchanged as strings, together with the saved user id.
     */
    public void execute(String phoneNum, String pageNum, String pageSize) {
        OkHttpUtils.post().url(UrlCollect.getSaleManUrl())
                .addParams("phoneNum", phoneNum)
                .addParams("userId", PrefUtil.getUserId())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                        Log.d("TAGSS", "SaleManHttp 网络 e= " + e.toString());
                        dialog.dismiss();
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // This endpoint uses the keys retCode and retMsg, so a body that has
                            // only "retcode" fails here and is treated as having no code.
                            retcode = (String) new JSONObject(response).get("retCode");
                            // Code "0", any code other than "1", or an unparsable body closes the
                            // dialog and reports failure.
                            if ("0".equals(retcode)) {
                                String retMsg = (String) new JSONObject(response).get("retMsg");
                                dialog.dismiss();
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Code "0" is excluded because the branch above already handled it; a null
                        // code from an unparsable body falls in here.
                        if (!"0".equals(retcode) && !"1".equals(retcode)) {
                            dialog.dismiss();
                            onFail();
                        }
                        if ("1".equals(retcode)) {
                            Gson gson = new Gson();
                            SaleManBean bean = gson.fromJson(response, SaleManBean.class);
                            // When Gson returns null, onSuccess is skipped, but the dialog is
                            // still dismissed and onFail is not called.
                            if (bean != null) {
                                onSuccess(bean);
                            }
                            dialog.dismiss();
                        }
                    }
                });
    }

    public void onSuccess(SaleManBean bean) {
    }
}
