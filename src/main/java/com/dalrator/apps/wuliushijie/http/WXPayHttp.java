/*
 * Starts an in-app WeChat payment in two requests and delivers a ready PayReq through onWXSuccess.
 * The first POST sends the order number, fee, description and trade type APP, and on retcode "1"
 * it yields a prepay id. That id is then passed to a getWxPayHttp request, whose WXPayBean2 reply
 * supplies the nonce, timestamp and signature. The PayReq joins values from both replies, so the
 * second request can only start after the first succeeds. Network errors and non-"1" replies call
 * onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.WXPayBean;
import com.dalrator.apps.wuliushijie.bean.WXPayBean2;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayHttp implements MyHttp {
    private String outTradeNo; //订单编号
    /**
     * Forwarded as given, with no unit conversion.
     */
    private String totalFee;
    private String body;
    private Context context;
    public WXPayHttp(Context context,String outTradeNo, String totalFee, String body){
        this.context = context;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
        this.body = body;
    }
    /**
     * Leaves every field null, including context.
     */
    public WXPayHttp(){}
    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getWXPayUrl())
                .addParams("outTradeNo",outTradeNo)
                .addParams("totalFee",totalFee)
                .addParams("body",body)
                .addParams("tradeType","APP")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                        // onFail runs before the toast. The toast uses the context from the
                        // four-argument constructor.
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // A parse failure leaves retcode null, so the check below sends the
                            // reply to onFail.
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)) {
                            WXPayBean wxPayBean = new Gson().fromJson(response, WXPayBean.class);
                            // The anonymous subclass captures wxPayBean, so its prepay id is still
                            // at hand when the second reply arrives.
                            new getWxPayHttp() {
                                @Override
                                public void onSuccess(WXPayBean2 bean) {
                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WX_APP_ID";
                                    req.partnerId = "YOUR_WX_PARTNER_ID";
                                    req.prepayId = wxPayBean.getRetmsg().getPrepayId();
                                    req.nonceStr = bean.getRetmsg().getNonceStr();
                                    req.timeStamp = bean.getRetmsg().getTimeStamp();
                                    // A fixed package value, paired with the paySign taken from
                                    // the second reply.
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = bean.getRetmsg().getPaySign();
                                    req.extData = "app data";
                                    onWXSuccess(req);
                                }
                            }.execute(wxPayBean.getRetmsg().getPrepayId());
                        }else {
                            onFail();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onWXSuccess(PayReq req){

    }
}
