/*
 * Fetches the details of one order by its id and passes a parsed OrderDetailBean to onSuccess, or
 * calls onFail. One constructor supplies orderListId and the other supplies only the context for
 * the error toast. Because each sets a single field, an instance holds one or the other.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderDetailBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//  查看订单详情
public class OrderDetailHttp implements MyHttp {
    /**
     * Set only by the String constructor. It is null on an instance built with a context.
     */
    private String orderListId;
    /**
     * Set only by the Context constructor, so it is null on an instance built with an order id.
     * The error toast reads it.
     */
    private Context context;
    public OrderDetailHttp(Context context){
        this.context = context;
    }
    public OrderDetailHttp(String orderListId){
        this.orderListId =orderListId;
    }

    @Override
    public void onFail() {

    }
    public void execute() {

        OkHttpUtils.post()
                .url(UrlCollect.getOrderDetailsUrl())
                .addParams("orderListId",orderListId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtil.showToast(context, R.layout.my_toast,"请检查网络状况");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode =null;
                        try {
                            // Lower-case retcode here. A missing key or a non-JSON body throws and
                            // leaves retcode null.
                            retcode = (String) new JSONObject(response).get("retcode");
                            if("0".equals(retcode)){
                                String retMsg = (String)new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only "1" reaches onSuccess. Any other code, including "0", and any
                        // unparseable body reach onFail.
                        if("1".equals(retcode)) {
                            // Gson maps the whole response object onto OrderDetailBean.
                            OrderDetailBean orderDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
                            onSuccess(orderDetailBean);
                        } else {
                            onFail();
                        }
                    }
                });
    }


    public void onSuccess(OrderDetailBean orderDetailBean){

    }
}
