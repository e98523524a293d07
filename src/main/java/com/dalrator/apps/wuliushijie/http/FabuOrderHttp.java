/*
 * Publishes a freight order. The long constructor stores route, vehicle, cargo and contact values,
 * and execute posts them with the stored user id to the publish URL. The reply's retcode and
 * retmsg go unchanged to onSuccess, so the override judges the server's verdict. A transport error
 * or a body lacking either key calls onFail. Toasts use the context field, which only the
 * one-argument constructor sets.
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

/**
 * 发布订单模块功能
 */
public class FabuOrderHttp implements MyHttp {

    private String startAddr;
    private String senderPhone;
    private String endAddr;
    private String carSortID;
    private String carTypeID;
    private String carDate;
    private String weight;
    private String volume;
    private String carRemark;
    private String orderTypeID;
    private String contactsName;
    private String company;
    private String landline;
    /**
     * Read only by the error toast; the long constructor leaves it null.
     */
    private Context context;
    /**
     * Sets only the context, so every order field stays null.
     */
    public FabuOrderHttp(Context context) {
        this.context = context;
    }

    /**
     * Values are posted exactly as given, with no checks; weight and volume stay strings.
     */
    public FabuOrderHttp(String startAddr, String senderPhone, String endAddr, String carSortID, String carTypeID, String carDate, String weight, String volume, String carRemark, String orderTypeID
            , String userID, String contactsName, String company, String landline) {
        this.startAddr = startAddr;
        this.senderPhone = senderPhone;
        this.endAddr = endAddr;
        this.carSortID = carSortID;
        this.carTypeID = carTypeID;
        this.carDate = carDate;
        this.weight = weight;
        this.volume = volume;
        this.carRemark = carRemark;
        this.orderTypeID = orderTypeID;
        this.contactsName = contactsName;
        this.company = company;
        this.landline = landline;

    }
    @Override
    public void execute() {

        // The builder is split into local variables but still forms one chain: url sets the
        // target, and the parameters below go into the same form.
        PostFormBuilder post = OkHttpUtils.post();
        PostFormBuilder url = post.url(UrlCollect.getFabuUrl());
        // userID is read from preferences when the request is built, so it reflects the login
        // state at send time.
        url.addParams("startAddr",startAddr)
                .addParams("senderPhone",senderPhone)
                .addParams("endAddr",endAddr)
                .addParams("carSortID",carSortID)
                .addParams("carTypeID",carTypeID)
                .addParams("carDate",carDate)
                .addParams("weight",weight)
                .addParams("volume",volume)
                .addParams("carRemark",carRemark)
                .addParams("orderTypeID",orderTypeID)
                .addParams("contactsName",contactsName)
                .addParams("company",company)
                .addParams("landline",landline)
                .addParams("userID",PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the custom my_toast layout with the stored context before onFail
                        // runs.
                        ToastUtil.showToast(context,R.layout.my_toast,"发布失败,请检查网络");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                           retcode = (String) new JSONObject(response).get("retcode");
                           String retmsg = (String) new JSONObject(response).get("retmsg");
                            // retcode is passed through unchecked, so the caller decides what
                            // counts as success. Both keys must be present, or the
                            // catch runs and onFail is called.
                            onSuccess(retcode,retmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }

                    }
                });

    }

    /**
     * Empty; reached on transport errors and when retcode or retmsg is missing.
     */
    @Override
    public void onFail() {

    }
    /**
     * Receives retcode and retmsg as the server sent them; retcode "1" is not singled out here.
     */
    public void onSuccess(String retcode,String retmsg) {

    }
}
