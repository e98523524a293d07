/*
 * Sends an edited order's fields to the update endpoint and passes the server's retcode and retmsg
 * to onSuccess, or calls onFail. The fifteen-argument constructor fills every field except
 * context, while the Context constructor fills only context. An instance therefore carries either
 * the order data or the toast context, not both. execute() adds the stored fields, the user id
 * read from preferences and the order id.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUpdateHttp implements MyHttp {
    private String startAddr;
    private String senderPhone;
    private String endAddr;
    private String carTypeID;
    private String carSortID;
    private String carDate;
    private String weight;
    private String volume;
    private String carRemark;
    private String orderTypeID;
    private String contactsName;
    private String company;
    private String landline;
    /**
     * Set only by the Context constructor. It is null on instances built with order data, yet the
     * error toast reads it.
     */
    private Context context;
    private String orderId;

    /**
     * The argument order differs from the field order: carSortID comes before carTypeID. Callers
     * must pass them in this constructor order.
     */
    public OrderUpdateHttp(String startAddr, String senderPhone, String endAddr, String carSortID, String carTypeID, String carDate, String weight, String volume, String carRemark, String orderTypeID,String userID,String contactsName,String company,String landline,String orderId) {
        this.startAddr = startAddr;
        this.senderPhone = senderPhone;
        this.endAddr = endAddr;
        this.carTypeID = carTypeID;
        this.carSortID = carSortID;
        this.carDate = carDate;
        this.weight = weight;
        this.volume = volume;
        this.carRemark = carRemark;
        this.orderTypeID = orderTypeID;
        this.contactsName = contactsName;
        this.company = company;
        this.landline = landline;
        this.orderId = orderId;
    }
    public OrderUpdateHttp(){}
    public OrderUpdateHttp(Context context){
        this.context = context;
    }
    @Override
    public void onFail() {

    }
    public void onSuccess(String retcode,String retmsg){

    }
    public void execute() {
        PostFormBuilder post = OkHttpUtils
                .post();
        PostFormBuilder postFormBuilder = post
                .url(UrlCollect.getupdateUrl());
        // Each form key matches its field name except orderId, which is sent as ID. The user id
        // comes from PrefUtil at call time.
        postFormBuilder
                .addParams("startAddr",startAddr)
                .addParams("senderPhone",senderPhone)
                .addParams("endAddr", endAddr)
                .addParams("carSortID", carSortID)
                .addParams("carTypeID",carTypeID)
                .addParams("carDate", carDate)
                .addParams("weight",weight)
                .addParams("volume",volume)
                .addParams("carRemark", carRemark)
                .addParams("orderTypeID",orderTypeID)
                .addParams("contactsName",contactsName)
                .addParams("company",company)
                .addParams("landline",landline)
                .addParams("userID", PrefUtil.getUserId())
                .addParams("ID",orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The toast needs context, which only the Context constructor sets.
                        ToastUtil.showToast(context,R.layout.my_toast,"发布失败,请检查网络");
                        onFail();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Both keys are lower-case here and must both be present. If either is
                            // missing, onFail runs instead.
                            String retcode = (String)new JSONObject(response).get("retcode");
                            String retmsg = (String)new JSONObject(response).get("retmsg");
                            // onSuccess receives the code whatever its value, so the hook must
                            // tell "1" from other codes itself.
                            onSuccess(retcode,retmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }
}
