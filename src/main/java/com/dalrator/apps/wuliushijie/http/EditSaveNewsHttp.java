/*
 * Submits an edited insurance policy. A constructor fills the policy fields, and execute sends
 * them as query parameters of a GET to the edit URL together with the stored user id. The reply is
 * parsed for retcode and retmsg, and acceptance passes retmsg to onSuccess. Rejection, a transport
 * error or an unreadable body each end in onFail. Toasts use the context field, which only the
 * one-argument constructor sets.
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

/**
 * 编辑请求
 */
public class EditSaveNewsHttp implements MyHttp {

    /**
     * Read only by the toasts; the constructors that take policy values leave it null.
     */
    private Context context;

    /**
     * Builds an instance with no context and no policy values, so every field stays null.
     */
    public EditSaveNewsHttp() {
    }

    public EditSaveNewsHttp(Context context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return "EditSafeNewHttp{" +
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

    /**
     * All policy values are strings sent unchanged, so any formatting of amounts, fees or times is
     * up to the caller.
     */
    private String insuId;
    private String insuCompany;
    private String insuType;
    private String productType;
    private String holderName;
    private String holderPhone;
    private String insureName;
    private String packType;
    private String goodsType;
    private String loadType;
    private String goodsName;
    private String goodsAmount;
    private String transportType;
    private String departure;
    private String stopovers;
    private String destination;
    /**
     * Stored by the first full constructor and shown by toString, but execute does not add it to
     * the request.
     */
    private String expectStartTime;
    private String coverage;
    private String insuFee;
    private String number;
    /**
     * Sent to the server under the parameter name carNo, not numberContent.
     */
    private String numberContent;

    /**
     * Takes the values positionally, with productType before insuType. Callers must keep this
     * order, because swapping two adjacent strings still compiles.
     */
    public EditSaveNewsHttp(String insuId, String insuCompany, String productType, String insuType, String holderName, String holderPhone, String insureName, String packType, String goodsType, String loadType, String goodsName, String goodsAmount, String transportType, String departure, String stopovers, String destination, String expectStartTime, String coverage, String insuFee, String number, String numberContent) {
        this.insuId = insuId;
        this.insuCompany = insuCompany;
        this.insuType = insuType;
        this.productType = productType;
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

    /**
     * Maps the update-prefixed arguments onto the same fields but in a different order from the
     * constructor above; for example, updateStm fills stopovers. expectStartTime is not among the
     * arguments and stays null.
     */
    public EditSaveNewsHttp(String insuId, String insuCompany, String productType, String updateInsuType, String updateHolderPhone, String updateHolderName
            , String updateInsureName, String goodsName, String updatGoodsAmount, String updatePackType, String transportType, String updateNumberContent
            , String updateDeparture, String updateDestination, String updateStm, String updateInsuCoverage, String updateInsuFee, String updateGoodsType
            , String updateLoadType, String updateNumber) {
        this.insuId = insuId;
        this.insuCompany = insuCompany;
        this.productType = productType;
        this.insuType = updateInsuType;
        this.holderName = updateHolderName;
        this.holderPhone = updateHolderPhone;
        this.insureName = updateInsureName;
        this.packType = updatePackType;
        this.goodsType = updateGoodsType;
        this.loadType = updateLoadType;
        this.goodsName = goodsName;
        this.goodsAmount = updatGoodsAmount;
        this.transportType = transportType;
        this.departure = updateDeparture;
        this.stopovers = updateStm;
        this.destination = updateDestination;
        this.coverage = updateInsuCoverage;
        this.insuFee = updateInsuFee;
        this.number = updateNumber;
        this.numberContent = updateNumberContent;
    }

    @Override
    public void execute() {
        // With GET, every field becomes part of the URL query string. userId is read from
        // preferences at send time rather than at construction.
        OkHttpUtils.get()
                .url(UrlCollect.getEditSafeNewUrl())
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
                .addParams("coverage", coverage)
                .addParams("insuFee", insuFee)
                .addParams("number", number)
                .addParams("carNo", numberContent)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Uses the custom my_toast layout, so the context field must be set for
                        // this toast.
                        ToastUtil.showToast(context, R.layout.my_toast, "提交保单失败");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retCode = null;
                        try {
                            // retmsg is read before the branch. A response without retmsg
                            // therefore lands in the catch even when retcode is "1", and onFail
                            // fires.
                            retCode = (String) new JSONObject(response).get("retcode");
                            String retMsg = (String) new JSONObject(response).get("retmsg");
                            // Acceptance calls onSuccess with retmsg. Rejection calls onFail, so
                            // callers can tell acceptance from rejection by the callback.
                            if ("1".equals(retCode)) {
                                //成功
                                onSuccess(retMsg);
                            } else {
                                // Calls equals on productType, so productType must be non-null. A
                                // 国际货运 policy gets a contact-support toast and any other product a
                                // generic one, and onFail follows either way.
                                if (productType.equals("国际货运")) {
                                    ToastUtil.showToast(context, R.layout.my_toast, "请联系客服!");
                                } else {
                                    ToastUtil.showToast(context, R.layout.my_toast, "保单提交");
                                }
                                onFail();
                            }
                        } catch (JSONException e) {
                            // A malformed body produces no toast; onFail is called.
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    /**
     * Receives the server's retmsg on acceptance; empty here.
     */
    public void onSuccess(String message) {
    }

    /**
     * Empty; reached on a transport error, on rejection or on a body missing retcode or retmsg.
     */
    @Override
    public void onFail() {
    }
}
