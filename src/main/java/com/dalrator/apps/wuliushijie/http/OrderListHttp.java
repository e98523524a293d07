/*
 * Loads one page of orders and reports it through the onSuccess and onFail hooks. execute(pageNum,
 * pageSize) posts only the paging values, with no user id. The callback reads the lower-case
 * retcode and turns a successful body into an OrderBean with Gson.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.util.Log;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//这个是查看订单列表
public class OrderListHttp implements  MyHttp{
    /**
     * Used only for the network toast in onError.
     */
    private Context context;
    public OrderListHttp(Context context){
        this.context = context;
    }
    public void execute(){

    }
    @Override
    public void onFail() {

    }

    public void onSuccess(OrderBean orderBean){

    }
    public void execute(String pageNum,String pageSize){
        OkHttpUtils.post()
                .url(UrlCollect.getOrderListUrl())
                .addParams("pageNum",pageNum)
                .addParams("pageSize",pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                            ToastUtil.showToast(context, R.layout.my_toast,"请检查网络");
                        // Logs the exception message under the tag "11111" before onFail runs.
                        Log.e("11111","onError"+e.getMessage());
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode =null;
                        try {
                            // A missing retcode or a non-JSON body throws here and leaves retcode
                            // null.
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only "1" reaches onSuccess. Any other code and any unparseable body
                        // reach onFail.
                        if("1".equals(retcode)){
                            OrderBean orderBean = new Gson().fromJson(response,OrderBean.class);
                            onSuccess(orderBean);
                        } else {
                            onFail();
                        }
                    }
                });
    }
}
