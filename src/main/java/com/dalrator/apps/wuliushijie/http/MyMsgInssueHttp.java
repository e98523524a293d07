/*
 * Fetches one page of the current user's orders with a GET request. The user id (sent as "userID")
 * is read from PrefUtil when the request is made. A retcode of "1" is parsed into an OrderBean and
 * passed to onSuccess. Any other code, and a reply that fails to parse (which leaves retcode
 * null), calls onFail. A transport error shows a toast before calling onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgInssueHttp implements MyHttp {
    private Context context;

    public MyMsgInssueHttp(Context context) {
        this.context = context;
    }

    /**
     * Intentionally empty; requests need paging values and go through execute(pageNum, pageSize).
     */
    @Override
    public void execute() {

    }

    @Override
    public void onFail() {

    }

    public void execute(String pageNum, String pageSize) {
        // Unlike the other requests in this package, this one uses OkHttpUtils.get() rather than
        // post().
        OkHttpUtils.get().url(UrlCollect.getOrderListUrl()).addParams("userID", PrefUtil.getUserId()).addParams("pageNum", pageNum).addParams("pageSize", pageSize).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context,R.layout.my_toast,"请检查网络");
                MyMsgInssueHttp.this.onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every reply that is not "1" takes the else branch, so each completed request
                // calls exactly one hook.
                if ("1".equals(retcode)){
                    Gson gson = new Gson();
                    OrderBean orderBean = gson.fromJson(response,OrderBean.class);
                    onSuccess(orderBean);
                } else {
                    MyMsgInssueHttp.this.onFail();
                }
            }
        });
    }

    public void onSuccess(OrderBean orderBean) {

    }
}
