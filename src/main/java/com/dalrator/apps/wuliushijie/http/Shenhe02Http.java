/*
 * Submits a driver review with the stored user id. The form holds name, phone, plate number, ID
 * number, three Base64-encoded document images, and the start and end cities of a line. The
 * constructor stores the nine values and execute() posts them, reporting through overridable
 * onSuccess and onFail. A network error toasts the exception text before calling onFail; otherwise
 * retcode alone decides the outcome.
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

public class Shenhe02Http implements MyHttp {

    private String driverName;
    private String telephone;
    private String carNo;
    private String idCardNo;
    private String idCardBase64;
    private String driverLisenceBase64;
    private String carLisenceBase64;
    /**
     * The two cities are sent under the keys slStartCity and slEndCity.
     */
    private String slStartCity;
    private String slEndCity;


    public Shenhe02Http(String driverName, String telephone, String carNo, String idCardNo,
                        String idCardBase64, String driverLisenceBase64, String carLisenceBase64,
                        String slStartCity, String slEndCity) {
        this.driverName = driverName;
        this.telephone = telephone;
        this.carNo = carNo;
        this.idCardNo = idCardNo;
        this.idCardBase64 = idCardBase64;
        this.driverLisenceBase64 = driverLisenceBase64;
        this.carLisenceBase64 = carLisenceBase64;
        this.slStartCity = slStartCity;
        this.slEndCity = slEndCity;
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.saveShenhe02Url())
                .addParams("userId", PrefUtil.getUserId())
                .addParams("driverName", driverName)
                .addParams("telephone", telephone)
                .addParams("carNo", carNo)
                .addParams("idCardNo", idCardNo)
                .addParams("idCardBase64", idCardBase64)
                .addParams("driverLisenceBase64", driverLisenceBase64)
                .addParams("carLisenceBase64", carLisenceBase64)
                .addParams("slStartCity", slStartCity)
                .addParams("slEndCity", slEndCity)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("error e:" + e.toString());
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // If parsing fails, the default "" remains, and the check below treats it as
                // failure.
                String retcode = "";
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                    if (!"1".equals(retcode)) {
                        // This read happens after retcode is set, so a throw here cannot change
                        // the result.
                        String s = (String) new JSONObject(response).get("retmsg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only "1" maps to onSuccess. Any other code or a non-JSON body maps to onFail.
                if ("1".equals(retcode)) {
                    onSuccess();
                } else { //上传失败
                    onFail();
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    /**
     * Empty hook for overrides, called only on retcode "1".
     */
    public void onSuccess() {

    }
}
