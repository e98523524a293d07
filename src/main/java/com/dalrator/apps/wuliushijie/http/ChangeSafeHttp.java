/*
 * Submits a form of twenty-one values from the long constructor, plus the stored user id, and
 * passes the server's retmsg text to onSuccess when retcode is "1". The long constructor is the
 * only one that fills the form fields; the no-argument and Context constructors leave them all
 * null. A code other than "1" shows a toast through the held context and calls onFail, while a
 * transport error calls onFail without a toast. Every value is posted under the key name of its
 * field, so renaming a field does not change the request.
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

public class ChangeSafeHttp implements MyHttp {
    /**
     * Used only for the toast shown on a failure code.
     */
    private Context context;
    private String insuId;//	保险ID
    private String insuCompany;//	保险公司
    private String productType;//	保险产品类型
    private String insuType;//	保费类型
    private String holderName;//	投保人
    private String holderPhone;//	投保人联系电话
    private String packType;//	包装类型
    private String goodsType;//	货物类型
    private String loadType;//	装卸方式
    private String goodsName;//	货物名称
    private String goodsAmount;//	投保货运价值
    private String transportType;//	运输方式
    private String stopovers;//	经停地
    private String departure;//	出发地
    private String destination;//	目的地
    private String expectStartTime;//	计划启运时间
    private String insuFee;//	投保费用
    private String insureName;//	被保险人名称
    private String coverage;
    private String number;//	运输货物运单号码
    private String numberContent;
    private String deliveryNo;//	派单单号
    private String freightNo;//	货代单号
    private String flightNo;//	航空单号
    private String policyNo;//	保单号
    private String downloadUrl;//	保单下载地址
    private String payStatus;//	支付状态
    private String createDate;
    private String userId;

    /**
     * Leaves context and every form field null.
     */
    public ChangeSafeHttp() {
    }

    /**
     * Sets only the context, so an execute on this instance posts null for each form field.
     */
    public ChangeSafeHttp(Context context) {
        this.context = context;
    }

    /**
     * The argument order differs from the field order: insureName follows holderPhone, departure
     * comes before stopovers, and coverage comes before insuFee. All parameters are String, so
     * callers must match this exact order, because a swapped pair compiles and is then posted
     * under the wrong keys. This constructor does not set context.
     */
    public ChangeSafeHttp(String insuId, String insuCompany, String productType, String insuType
            , String holderName, String holderPhone, String insureName, String packType, String goodsType,
                          String loadType, String goodsName, String goodsAmount, String transportType
            , String departure, String stopovers, String destination, String expectStartTime,
                          String coverage, String insuFee, String number, String numberContent) {
        this.insuId = insuId;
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
    }

    @Override
    public void execute() {
        // Posts the twenty-one stored values in constructor order and then adds userId, which is
        // read from PrefUtil at send time rather than held in the userId field.
        OkHttpUtils.post()
                .url(UrlCollect.getChangeSafeNewUrl())
                .addParams("insuId", insuId)
                .addParams("insuCompany", insuCompany)
                .addParams("productType", productType)
                .addParams("insuType", insuType)
                .addParams("holderName", holderName)
                .addParams("holderPhone", holderPhone)
                .addParams("insureName", insureName)
                .addParams("packType", packType)
                .addParams("goodsType", goodsType)
                .addParams("loadType", loadType)
                .addParams("goodsName", goodsName)
                .addParams("goodsAmount", goodsAmount)
                .addParams("transportType", transportType)
                .addParams("departure", departure)
                .addParams("stopovers", stopovers)
                .addParams("destination", destination)
                .addParams("expectStartTime", expectStartTime)
                .addParams("coverage", coverage)
                .addParams("insuFee", insuFee)
                .addParams("number", number)
                .addParams("numberContent", numberContent)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Both keys must be present: a missing retmsg throws JSONException
                            // even when retcode is "1", and the catch only logs it, so neither
                            // callback runs.
                            String retcode = (String) new JSONObject(response).get("retcode");
                            String retmsg = (String) new JSONObject(response).get("retmsg");
                            if ("1".equals(retcode)) {
                                onSuccess(retmsg);
                            } else {
                                // The context here is set only by the one-argument constructor.
                                ToastUtil.showToast(context, R.layout.my_toast, "保单提交失败");
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    /**
     * Receives the server's retmsg string as it was read from the reply.
     */
    public void onSuccess(String retmsg) {
    }
}
