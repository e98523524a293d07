/*
 * Submits a new insurance policy application. The long constructor stores the form values, and
 * execute posts them together with the saved user id. A retcode "1" reply passes the server's
 * retmsg to onSuccess. Other codes show a toast and call onFail, with a contact-service message
 * when the product type is international freight. Network errors and unparsable bodies also call
 * onFail, the former with a toast. Subclasses override onSuccess and onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeNewHttp implements MyHttp {
    private Context context;
    /**
     * Neither constructor sets this and it is not posted; only toString prints it.
     */
    private String insuId;//保险ID
    private String insuCompany;//保险公司
    private String insuType;//保险种类
    private String productType;//主营业务（保险所属分类）
    private String holderName;
    private String holderPhone;//投保人联系方式
    private String insureName;//被保公司名称
    private String packType;//包装类型
    private String goodsType;//货物类型
    private String loadType;//装载方式
    private String goodsName;//货物名称
    private String goodsAmount;//货物金额
    private String transportType;//运输方式
    private String departure;//起运地
    private String stopovers;//中转地
    private String destination;//目的地
    private String expectStartTime;//预计起运时间
    private String coverage;//保险类型
    private String insuFee;//保费
    private String number;//运单号/提单号/订舱号
    private String numberContent;//运单内容
    /**
     * Posted first, as given; the class does not interpret it.
     */
    private String domestic;//标识国内还是国际

    /**
     * Posted twice, as both holderClientType and insuredClientType, so the holder and the insured
     * share one client type.
     */
    private String holderClientType;//客户类型


    /**
     * Takes twenty-two Strings after the context, stored by position. Swapping two arguments still
     * compiles, so callers must keep the declared order.
     */
    public SafeNewHttp(Context context, String insuCompany, String productType, String insuType, String holderName, String holderPhone, String insureName, String packType, String goodsType, String loadType, String goodsName, String goodsAmount, String transportType, String departure, String stopovers, String destination, String expectStartTime, String coverage, String insuFee, String number, String numberContent, String domestic, String holderClientType) {
        this.context = context;
        this.insuCompany = insuCompany;
        this.productType = productType;
        this.insuType = insuType;
        this.holderName = holderName;
        this.holderPhone = holderPhone;
        this.insureName = insureName;
        this.packType = packType;
        this.goodsType = goodsType;
        this.loadType = loadType;
        this.goodsName = goodsName;
        this.goodsAmount = goodsAmount;
        this.transportType = transportType;
        this.departure = departure;
        this.stopovers = stopovers;
        this.destination = destination;
        this.expectStartTime = expectStartTime;
        this.coverage = coverage;
        this.insuFee = insuFee;
        this.number = number;
        this.numberContent = numberContent;
        this.domestic = domestic;
        this.holderClientType = holderClientType;


    }

    /**
     * Leaves every field null. The failure branch of execute reads both context and productType,
     * so those must be set before a request is sent.
     */
    public SafeNewHttp() {

    }

    public void onSuccess(String retmsg) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {
        // Parameters are posted in this fixed order. The user id is read from preferences when the
        // request is sent, not when the object is built.
        OkHttpUtils.post().url(UrlCollect.getSafeNewUrl())
                .addParams("domestic", domestic)
                .addParams("insuCompany", insuCompany)
                .addParams("productType", productType)
                .addParams("insuType", insuType)
                .addParams("holderName", holderName)//投保人名字
                .addParams("holderPhone", holderPhone)//投保人电话
                .addParams("insureName", insureName)//被保公司名称
                .addParams("packType", packType)//包装类型
                .addParams("goodsType", goodsType)//货物类型
                .addParams("loadType", loadType)//装载方式
                .addParams("goodsName", goodsName)//货物名称
                .addParams("goodsAmount", goodsAmount)//货物金额
                .addParams("transportType", transportType)//运输方式
                .addParams("departure", departure)//起运地
                .addParams("stopovers", stopovers)//中转地
                .addParams("destination", destination)//目的地
                .addParams("expectStartTime", expectStartTime)//预计起运时间
                .addParams("coverage", coverage)//保险类型
                .addParams("insuFee", insuFee)//保费
                .addParams("number", number)//运单号/提单号/订舱号
                .addParams("numberContent", numberContent)//运单内容
                .addParams("holderClientType", holderClientType)
                .addParams("insuredClientType", holderClientType)
                .addParams("userId", PrefUtil.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast comes before onFail, the same order as in the failure branch of
                // onResponse.
                ToastUtil.showToast(context, R.layout.my_toast, "提交保单失败");
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String retcode = (String) new JSONObject(response).get("retcode");
                    // retmsg is read before retcode is checked. A response missing retmsg throws
                    // here and is reported through onFail.
                    String retmsg = (String) new JSONObject(response).get("retmsg");
                    if ("1".equals(retcode)) {
                        // The success payload is the server's retmsg, not retcode.
                        onSuccess(retmsg);
                    } else {
                        // Only a productType exactly equal to the international-freight label gets
                        // the contact-service message; every other type gets the generic failure
                        // toast.
                        if (productType.equals("国际货运")) {
                            ToastUtil.showToast(context, R.layout.my_toast, "请联系客服!");
                        } else {
                            ToastUtil.showToast(context, R.layout.my_toast, "保单提交失败");
                        }
                        onFail();
                    }
                } catch (JSONException e) {
                    // An unparsable body is reported as a failure.
                    e.printStackTrace();
                    // This path shows no toast, unlike network errors and non-"1" codes.
                    onFail();
                }

            }
        });
    }

    @Override
    public String toString() {
        // Prints insuId and the form fields, but leaves out context, domestic and
        // holderClientType.
        return "SafeNewHttp{" +
                "insuId='" + insuId + '\'' +
                ", insuCompany='" + insuCompany + '\'' +
                ", insuType='" + insuType + '\'' +
                ", productType='" + productType + '\'' +
                ", holderName='" + holderName + '\'' +
                ", holderPhone='" + holderPhone + '\'' +
                ", insureName='" + insureName + '\'' +
                ", packType='" + packType + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", loadType='" + loadType + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsAmount='" + goodsAmount + '\'' +
                ", transportType='" + transportType + '\'' +
                ", departure='" + departure + '\'' +
                ", stopovers='" + stopovers + '\'' +
                ", destination='" + destination + '\'' +
                ", expectStartTime='" + expectStartTime + '\'' +
                ", coverage='" + coverage + '\'' +
                ", insuFee='" + insuFee + '\'' +
                ", number='" + number + '\'' +
                ", numberContent='" + numberContent + '\'' +
                '}';
    }
}
