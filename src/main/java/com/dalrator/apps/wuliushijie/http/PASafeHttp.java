/*
 * Submits an insurance policy form built from the cargo, route, packing and payment values given
 * to the constructor, plus the user id from preferences. execute() posts them. On a body whose
 * lower-case retcode is "1", the callback parses a SafeBean with Gson and calls onSuccess. Any
 * other code toasts the server's retmsg. A transport error shows a network toast and calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.SafeBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PASafeHttp implements MyHttp {
    private String insured;
    private String cargoName;
    private String startDate;
    private String startAddr;
    private String endAddr;
    private String packType;
    private String counts;
    private String insurance_Money;
    private String invoice;
    private String transportationUtil;
    private String toll;
    /**
     * Set only by the Context constructor. It is null on an instance built with form data, yet the
     * error toast uses it.
     */
    private Context context;

    /**
     * The parameter order differs from the field order. startAddr and endAddr come after
     * insurance_Money, and invoice follows transportationUtil, so callers must follow this order
     * and not the field list.
     */
    public PASafeHttp(String insured, String cargoName, String startDate, String packType, String counts, String insurance_Money, String startAddr, String endAddr, String transportationUtil, String invoice,String toll) {
        this.insured = insured;
        this.cargoName = cargoName;
        this.startDate = startDate;
        this.startAddr = startAddr;
        this.endAddr = endAddr;
        this.packType = packType;
        this.counts = counts;
        this.insurance_Money = insurance_Money;
        this.invoice = invoice;
        this.transportationUtil =transportationUtil;
        this.toll = toll;
    }

    public PASafeHttp(){}
    public PASafeHttp(Context context){
        this.context = context;
    }
    @Override
    public void onFail() {

    }
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getPASafeUrl())
                .addParams("insured", insured)
                .addParams("cargoName", cargoName)
                .addParams("startDate", startDate)
                .addParams("startAddr", startAddr)
                .addParams("endAddr", endAddr)
                .addParams("packType", packType)
                .addParams("counts", counts)
                .addParams("insurance_Money",insurance_Money)
                .addParams("invoice",invoice)
                .addParams("transportationUtil",transportationUtil)
                .addParams("toll",toll)
                .addParams("userId",PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast,"提交保单失败,网络连接异常");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode =null;
                        String retmsg =null;
                        try {
                            // optString does not throw on a missing key, so retmsg is read first
                            // and is kept even when the retcode read below throws. A body that is
                            // not JSON throws at this line, and both stay null.
                            retmsg = new JSONObject(response).optString("retmsg");
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // After a parse failure retcode is null, so the else branch toasts retmsg.
                        // A bad body never calls onFail; only a transport error does.
                        if ("1".equals(retcode)) {
                            SafeBean safeBean = new Gson().fromJson(response,SafeBean.class);
                            onSuccess(safeBean);
                        }else {
                            ToastUtil.show(retmsg);
                        }
                    }
                });
    }
    public void onSuccess(SafeBean safeBean){

    }
}
