/*
 * Starts a WeChat payment that tops up the wallet, using the same two-step exchange as the order
 * payment but with a wallet URL. Before anything is sent, the constructor converts the decimal
 * amount to whole hundredths. execute posts the order number, converted fee, description and trade
 * type APP, and a retcode of "1" leads to a getWxPayHttp request on the returned prepay id. The
 * PayReq built from both replies goes to onWalletSuccess. Failures never reach onFail: network
 * errors are ignored, and other replies show a toast.
 */
package com.dalrator.apps.wuliushijie.http;

import android.util.Log;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.WXPayBean2;
import com.dalrator.apps.wuliushijie.bean.WXWalletBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXWalletHttp implements MyHttp {
    private String outTradeNo; //订单编号
    /**
     * Holds the fee as an integer string in hundredths, such as "1250", not the decimal the caller
     * passed.
     */
    private String totalFee;
    private String body;
    public WXWalletHttp(String outTradeNo, String totalFee, String body){
        this.outTradeNo= outTradeNo;
        // Converts the decimal amount to hundredths, rounding to the nearest. For example, "12.5"
        // gives 1250 and "0.999" gives 100. A non-numeric string throws NumberFormatException from
        // the constructor.
        int i = (int) Math.round(Double.parseDouble(totalFee) * 100);
        // Concatenating the int gives plain digits with no decimal point or grouping; for example,
        // 5 becomes "5".
        this.totalFee = i+"";
        this.body = body;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getWXWalletUrl())
                .addParams("outTradeNo",outTradeNo)
                .addParams("totalFee",totalFee)
                .addParams("body",body)
                .addParams("tradeType","APP")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            // The log comes after the read, so a reply without retcode throws
                            // first and logs nothing.
                            Log.i("retcode","--->"+retcode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)) {
                            WXWalletBean wxWalletBean = new Gson().fromJson(response,WXWalletBean.class);
                            // The wallet bean's prepay id is sent to the second request and also
                            // copied into the PayReq, which links the two replies.
                            new getWxPayHttp() {
                                    @Override
                                    public void onSuccess(WXPayBean2 bean) {
                                        PayReq req = new PayReq();
                                        req.appId = "YOUR_WX_APP_ID";
                                        req.partnerId = "YOUR_WX_PARTNER_ID";
                                        req.prepayId = wxWalletBean.getRetmsg().getPrepayId();
                                        req.nonceStr = bean.getRetmsg().getNonceStr();
                                        req.timeStamp = bean.getRetmsg().getTimeStamp();
                                        req.packageValue = "Sign=WXPay";
                                        req.sign = bean.getRetmsg().getPaySign();
                                        req.extData = "app data";

                                        onWalletSuccess (req);
                                    }
                                }.execute(wxWalletBean.getRetmsg().getPrepayId());
                        }else {
                            // Reached by non-"1" codes and also by unparsable replies, since
                            // retcode stays null in that case.
                            ToastUtil.show("发生意外了");
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public  void onWalletSuccess(PayReq req){

    }
}
