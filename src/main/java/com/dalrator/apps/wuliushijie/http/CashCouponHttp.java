/*
 * Requests one page of records for the stored user id and passes a retcode "1" reply, parsed into
 * CashCouponBean, to onSuccess. Paging values come from the constructor, while the user id is read
 * from PrefUtil at each execute, so a change of stored user takes effect on the next call. Any
 * other code shows a fixed toast and calls onFail, and a transport error calls onFail without a
 * toast.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.CashCouponBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CashCouponHttp implements MyHttp {
    private String pageNum;
    private String pageSize;

    public CashCouponHttp(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getCashCouponUrl())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = null;
                            retcode = (String) new JSONObject(response).get("retcode");
                            if ("1".equals(retcode)) {
                                Gson gson = new Gson();
                                CashCouponBean bean = gson.fromJson(response, CashCouponBean.class);
                                onSuccess(bean);
                            } else {
                                ToastUtil.show("数据请求失败");
                                onFail();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks retcode, is only logged, so
                            // neither callback runs.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(CashCouponBean bean) {
    }
}
