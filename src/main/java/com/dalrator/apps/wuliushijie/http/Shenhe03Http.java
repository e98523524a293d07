/*
 * Submits a consignor review with the stored user id. The form holds consignor type, firm details,
 * a contact, and five Base64-encoded images: firm qualification, both sides of a business card and
 * both sides of an ID card. The constructor stores the ten values; execute() sends them and calls
 * the overridable onSuccess or onFail. A network error toasts the exception text and then calls
 * onFail, and the JSON retcode alone decides success.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Shenhe03Http implements MyHttp {

    /**
     * Sent as given; this class places no limits on its value.
     */
    private String consignorType;
    private String firmName;
    private String firmAddr;
    private String telephone;
    private String contactName;
    private String firmQualityBase64;
    private String busiCardFrontBase64;
    private String busiCardBackBase64;
    private String idCardFrontBase64;
    private String idCardBackBase64;


    public Shenhe03Http(String consignorType, String firmName, String firmAddr, String telephone,
                        String contactName, String firmQualityBase64, String busiCardFrontBase64, String busiCardBackBase64,
                        String idCardFrontBase64, String idCardBackBase64) {
        this.consignorType = consignorType;
        this.firmName = firmName;
        this.firmAddr = firmAddr;
        this.telephone = telephone;
        this.contactName = contactName;
        this.firmQualityBase64 = firmQualityBase64;
        this.busiCardFrontBase64 = busiCardFrontBase64;
        this.busiCardBackBase64 = busiCardBackBase64;
        this.idCardFrontBase64 = idCardFrontBase64;
        this.idCardBackBase64 = idCardBackBase64;
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.saveShenhe03Url())
                .addParams("userId", PrefUtil.getUserId())
                .addParams("consignorType", consignorType)
                .addParams("firmName", firmName)
                .addParams("firmAddr", firmAddr)
                .addParams("telephone", telephone)
                .addParams("contactName", contactName)
                .addParams("firmQualityBase64", firmQualityBase64)
                .addParams("busiCardFrontBase64", busiCardFrontBase64)
                .addParams("busiCardBackBase64", busiCardBackBase64)
                .addParams("idCardFrontBase64", idCardFrontBase64)
                .addParams("idCardBackBase64", idCardBackBase64)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("error e:" + e.toString());
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stays "" when the body is not JSON or has no retcode, which counts as failure
                // below.
                String retcode = "";
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                    if (!"1".equals(retcode)) {
                        // This read comes after retcode is set, so the outcome is already fixed
                        // even if it throws.
                        String s = (String) new JSONObject(response).get("retmsg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // "1" calls onSuccess. Any other code, or an unparsable body, calls onFail.
                if (!"1".equals(retcode)) { //上传失败
                    onFail();
                } else if ("1".equals(retcode)) {
                    onSuccess();
                }
            }
        });
    }

    /**
     * Empty by default. An override gets no reason for the failure, since retmsg is not passed on.
     */
    @Override
    public void onFail() {

    }

    /**
     * Called only for retcode "1", with no response data.
     */
    public void onSuccess() {

    }
}
