/*
 * Submits a credit card application. The constructor stores eleven form values, and execute adds
 * the current user id as createUser, fixes updateUser at "1" and posts everything to the
 * submission URL. A retcode of "1" shows a success toast and calls onSuccess, while any other
 * retcode shows the server's retmsg. A transport error toasts and calls onFail, while a rejected
 * or unreadable reply calls neither hook.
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

public class CreditCardHttp implements MyHttp {

    private String name;
    private String idCardNumber;
    private String driverLicense;
    private String mobile;
    private String address;
    private String emergencyName;
    private String emergencyMobile;
    private String certificate;
    private String certificates;
    private String remarks;
    private String operate;
    /**
     * Filled from preferences on every execute call rather than by the constructor, so it names
     * the user logged in when the request is sent.
     */
    private String createUser;
    private String updateUser;

    /**
     * Takes the form values positionally, all as strings. createUser is not a parameter because
     * execute reads it itself.
     */
    public CreditCardHttp(String name, String idCardNumber, String driverLicense, String mobile
            , String address, String emergencyName, String emergencyMobile, String certificate, String certificates, String remarks, String operate) {
        this.name = name;

        this.idCardNumber = idCardNumber;
        this.driverLicense = driverLicense;
        this.mobile = mobile;
        this.address = address;
        this.emergencyName = emergencyName;
        this.emergencyMobile = emergencyMobile;
        this.certificate = certificate;
        this.certificates = certificates;
        this.remarks = remarks;
        this.operate = operate;
    }

    @Override
    public void execute() {
        createUser = PrefUtil.getUserId();
        OkHttpUtils.post()
                .url(UrlCollect.getCreditCareUrl())
                .addParams("name",name)
                .addParams("idCardNumber",idCardNumber)
                .addParams("driverLicense",driverLicense)
                .addParams("mobile",mobile)
                .addParams("address",address)
                .addParams("emergencyName",emergencyName)
                .addParams("emergencyMobile",emergencyMobile)
                .addParams("certificate",certificate)
                .addParams("certificates",certificates)
                .addParams("remarks",remarks)
                .addParams("createUser",createUser)
                .addParams("operate",operate)
                .addParams("updateUser","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                     ToastUtil.show("发送失败,请稍后再试");
                     onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            // The reply must carry retcode as a JSON string. A missing key, or a
                            // missing retmsg on rejection, lands in the catch, which prints the
                            // trace without a toast or a hook call.
                            retcode = (String) new JSONObject(response).get("retcode");
                            if("1".equals(retcode)){
                                ToastUtil.show("提交成功");
                                onSuccess();
                            }else {
                                String retmsg = (String) new JSONObject(response).get("retmsg");
                                ToastUtil.show(retmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Empty hook, run after the success toast and only when retcode equals "1".
     */
    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }
}
