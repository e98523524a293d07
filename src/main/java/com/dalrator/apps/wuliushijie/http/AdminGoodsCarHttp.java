/*
 * Posts a paged request for the stored user id's orders and hands the result, parsed by Gson into
 * OrderBean, to onSuccess; callers subclass and override onSuccess and onFail to receive it. The
 * two-argument execute builds the form from its page arguments and the user id read from PrefUtil
 * at call time. A transport error shows a toast through the held context and then calls onFail.
 * The no-argument execute declared by MyHttp is empty, so requests are only sent through the paged
 * overload.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AdminGoodsCarHttp implements MyHttp {
    private Context context;

    public AdminGoodsCarHttp(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null; onError passes that value to the toast helper.
     */
    public AdminGoodsCarHttp() {
    }

    @Override
    public void execute() {

    }

    public void execute(String pageNum, String pageSize) {
        OkHttpUtils.post()
                .url(UrlCollect.getAdminGoodsCarUrl())
                .addParams("pageNum", pageNum)
                .addParams("userId", PrefUtil.getUserId())
                .addParams("pageSize", pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // TextUtils.isEmpty is true for both null and "", so an empty body
                            // calls neither onSuccess nor onFail.
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                OrderBean bean = gson.fromJson(response, OrderBean.class);
                                onSuccess(bean);
                            }
                        } catch (Exception e) {
                            // Parse errors, and any exception thrown inside an overridden
                            // onSuccess, are logged here and reported through onFail.
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(OrderBean bean) {
    }
}
