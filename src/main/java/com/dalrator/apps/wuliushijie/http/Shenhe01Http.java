/*
 * Submits a first review form to one URL with the stored user id. The form holds special line
 * details, company details, contacts for both ends, and three images already encoded as Base64
 * strings. The constructor only stores the fifteen values; execute() posts them and reports
 * through overridable onSuccess and onFail. A network error toasts the exception text before
 * calling onFail, and otherwise retcode alone decides the outcome.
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

public class Shenhe01Http implements MyHttp {

    private String specialLineDetail;
    private String companyName;
    private String telephone;
    private String companyAddr;
    private String startCity;
    private String endCity;
    private String startPlace;
    private String startPhone;
    private String startContact;
    private String endPlace;
    private String endPhone;
    private String endContact;
    /**
     * The three image fields carry Base64 text sent as ordinary form fields, so the request body
     * grows with the size of the images.
     */
    private String firmQualityBase64;
    private String busiCardFrontBase64;
    private String busiCardBackBase64;

    public Shenhe01Http(String specialLineDetail, String companyName, String telephone,
                        String companyAddr, String startCity, String endCity, String startPlace,
                        String startPhone, String startContact, String endPlace, String endPhone,
                        String endContact, String firmQualityBase64, String busiCardFrontBase64, String busiCardBackBase64) {
        // Values are stored exactly as given; nothing here checks for null or empty text.
        this.specialLineDetail = specialLineDetail;
        this.companyName = companyName;
        this.telephone = telephone;
        this.companyAddr = companyAddr;
        this.startCity = startCity;
        this.endCity = endCity;
        this.startPlace = startPlace;
        this.startPhone = startPhone;
        this.startContact = startContact;
        this.endPlace = endPlace;
        this.endPhone = endPhone;
        this.endContact = endContact;
        this.firmQualityBase64 = firmQualityBase64;
        this.busiCardFrontBase64 = busiCardFrontBase64;
        this.busiCardBackBase64 = busiCardBackBase64;
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.saveShenhe01Url())
                .addParams("userId", PrefUtil.getUserId())
                .addParams("specialLineDetail", specialLineDetail)
                .addParams("companyName", companyName)
                .addParams("telephone", telephone)
                .addParams("companyAddr", companyAddr)
                .addParams("startCity", startCity)
                .addParams("endCity", endCity)
                .addParams("startPlace", startPlace)
                .addParams("startPhone", startPhone)
                .addParams("startContact", startContact)
                .addParams("endPlace", endPlace)
                .addParams("endPhone", endPhone)
                .addParams("endContact", endContact)
                .addParams("firmQualityBase64", firmQualityBase64)
                .addParams("busiCardFrontBase64", busiCardFrontBase64)
                .addParams("busiCardBackBase64", busiCardBackBase64)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("error e:" + e.toString());
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // Starts as "" rather than null; either way anything but "1" calls onFail below.
                String retcode = "";
                try {
                    // If the body is not JSON or has no retcode, the exception is caught and
                    // retcode keeps its initial "".
                    retcode = (String) new JSONObject(response).get("retcode");
                    if (!"1".equals(retcode)) {
                        // retmsg is read only after retcode has been assigned, so even if this
                        // read throws, the outcome chosen below is the same.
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

    @Override
    public void onFail() {

    }

    /**
     * Override this to act on an accepted submission; it receives no response data.
     */
    public void onSuccess() {
    }
}
