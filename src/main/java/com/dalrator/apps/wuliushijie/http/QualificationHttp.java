/*
 * Submits a user's identity or qualification record, with up to three base64 images, to the
 * save-identity endpoint. Each of the three constructors fills a different set of fields, and each
 * either fixes the type value or takes it from the caller. execute then builds one form post.
 * createUser, operate, client and type are always present in it, and every other field is added
 * only when it is neither null nor empty. The reply's retcode decides between the two empty hooks:
 * onSuccess for "1", onFail for anything else, network errors included.
 */
package com.dalrator.apps.wuliushijie.http;

import android.text.TextUtils;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class QualificationHttp implements MyHttp {
    private String qualificationId;
    private String createUser;
    private String operate;
    private String client;
    /**
     * Holds "0", "1" or a caller's value, depending on which constructor built the object. It is
     * always sent.
     */
    private String type;
    private String name;
    private String companyAdr;
    private String linkman;
    private String telephone;
    private String idCardFrontBase64;
    private String idCardBackBase64;
    private String idCardBase64;
    private String remarks;
    private String startPro;
    /**
     * These "" defaults only matter where a constructor leaves the field alone, as the third
     * constructor does with all three. execute skips empty and null values alike.
     */
    private String startCity = "";
    private String desPro;
    private String desCity;
    private String departure;
    private String startMobile;
    private String startContact;
    private String destination;
    private String desMobile;
    private String desContact;
    private String carNo = "";
    private String idCardNo = "";

    /**
     * Route form, type "0". It takes a company address, remarks, start and destination province
     * and city, and contacts and mobiles for both ends. Fields it does not take stay null and are
     * not sent.
     */
    public QualificationHttp(String qualificationId, String createUser, String operate, String name, String telephone, String companyAdr
            , String remarks, String startPro, String startCity, String desPro, String desCity, String departure, String startMobile
            , String startContact, String destination, String desMobile, String desContact
            , String idCardFrontBase64, String idCardBackBase64, String idCardBase64) {
        this.qualificationId = qualificationId;
        this.createUser = createUser;
        this.operate = operate;
        this.type = "0";
        this.client = "app";
        this.name = name;
        this.telephone = telephone;
        this.companyAdr = companyAdr;
        this.remarks = remarks;
        this.startPro = startPro;
        this.startCity = startCity;
        this.desPro = desPro;
        this.desCity = desCity;
        this.departure = departure;
        this.startMobile = startMobile;
        this.startContact = startContact;
        this.destination = destination;
        this.desMobile = desMobile;
        this.desContact = desContact;


        this.idCardFrontBase64 = idCardFrontBase64;
        this.idCardBackBase64 = idCardBackBase64;
        this.idCardBase64 = idCardBase64;
    }

    /**
     * Vehicle form, type "1". It adds an id card number and a plate number to the start and
     * destination province and city. It sets no addresses or contacts.
     */
    public QualificationHttp(String qualificationId, String createUser, String operate, String name, String telephone,
                             String idCardNo, String carNo, String startPro, String startCity, String desPro, String desCity,
                             String idCardFrontBase64, String idCardBackBase64, String idCardBase64) {
        this.qualificationId = qualificationId;
        this.createUser = createUser;
        this.operate = operate;
        this.type = "1";
        this.client = "app";
        this.name = name;
        this.telephone = telephone;
        this.idCardNo = idCardNo;
        this.carNo = carNo;
        this.startPro = startPro;
        this.startCity = startCity;
        this.desPro = desPro;
        this.desCity = desCity;

        this.idCardFrontBase64 = idCardFrontBase64;
        this.idCardBackBase64 = idCardBackBase64;
        this.idCardBase64 = idCardBase64;
    }

    /**
     * General form with a caller-chosen type, a company address and one linkman. It sets no route
     * fields, so beyond the fixed four the post carries only name, address, linkman, phone and
     * images.
     */
    public QualificationHttp(String qualificationId, String createUser, String operate, String type, String name, String companyAdr,
                             String linkman, String telephone, String idCardFrontBase64, String idCardBackBase64, String idCardBase64) {
        this.qualificationId = qualificationId;
        this.createUser = createUser;
        this.operate = operate;
        this.client = "app";
        this.type = type;
        this.name = name;
        this.companyAdr = companyAdr;
        this.linkman = linkman;
        this.telephone = telephone;
        this.idCardFrontBase64 = idCardFrontBase64;
        this.idCardBackBase64 = idCardBackBase64;
        this.idCardBase64 = idCardBase64;
    }

    @Override
    public void execute() {
        // createUser is read from PrefUtil when execute runs, so the createUser value passed to a
        // constructor is not what goes out.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(UrlCollect.saveUserIdentityUrl())
                .addParams("createUser", PrefUtil.getUserId())
                .addParams("operate", operate)
                .addParams("client", client)
                .addParams("type", type);
        // The id goes out only for a non-empty qualificationId. TextUtils.isEmpty treats null and
        // "" alike, so passing either one omits the key.
        if (!TextUtils.isEmpty(qualificationId)) {
            postFormBuilder.addParams("id", qualificationId);
        }
        if (!TextUtils.isEmpty(name)) {
            postFormBuilder.addParams("name", name);
        }
        if (!TextUtils.isEmpty(companyAdr)) {
            // The companyAdr field is sent under the key "companyAddr".
            postFormBuilder.addParams("companyAddr", companyAdr);
        }
        if (!TextUtils.isEmpty(linkman)) {
            // linkman is sent under "startContact", the same key used for the startContact field
            // below. Only the third constructor sets linkman, and it never sets startContact, so
            // no object fills both.
            postFormBuilder.addParams("startContact", linkman);
        }
        if (!TextUtils.isEmpty(telephone)) {
            postFormBuilder.addParams("telephone", telephone);
        }
        if (!TextUtils.isEmpty(idCardFrontBase64)) {
            // The three image fields map in order to material1Base64, material2Base64 and
            // material3Base64: front, back, then the third image.
            postFormBuilder.addParams("material1Base64", idCardFrontBase64);
        }
        if (!TextUtils.isEmpty(idCardBackBase64)) {
            postFormBuilder.addParams("material2Base64", idCardBackBase64);
        }
        if (!TextUtils.isEmpty(idCardBase64)) {
            postFormBuilder.addParams("material3Base64", idCardBase64);
        }
        if (!TextUtils.isEmpty(remarks)) {
            postFormBuilder.addParams("remarks", remarks);
        }
        if (!TextUtils.isEmpty(startPro)) {
            postFormBuilder.addParams("startPro", startPro);
        }
        if (!TextUtils.isEmpty(startCity)) {
            postFormBuilder.addParams("startCity", startCity);
        }
        if (!TextUtils.isEmpty(desPro)) {
            postFormBuilder.addParams("desPro", desPro);
        }
        if (!TextUtils.isEmpty(desCity)) {
            postFormBuilder.addParams("desCity", desCity);
        }
        if (!TextUtils.isEmpty(departure)) {
            postFormBuilder.addParams("departure", departure);
        }
        if (!TextUtils.isEmpty(startMobile)) {
            postFormBuilder.addParams("startMobile", startMobile);
        }
        if (!TextUtils.isEmpty(startContact)) {
            postFormBuilder.addParams("startContact", startContact);
        }
        if (!TextUtils.isEmpty(destination)) {
            postFormBuilder.addParams("destination", destination);
        }
        if (!TextUtils.isEmpty(desMobile)) {
            postFormBuilder.addParams("desMobile", desMobile);
        }
        if (!TextUtils.isEmpty(desContact)) {
            postFormBuilder.addParams("desContact", desContact);
        }
        if (!TextUtils.isEmpty(carNo)) {
            postFormBuilder.addParams("carNo", carNo);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            postFormBuilder.addParams("idCardNo", idCardNo);
        }
        // For example, the third constructor with type "2", name "A", telephone "138" and
        // everything else null sends six params: createUser, operate, client "app", type "2", name
        // and telephone.
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // retcode starts as "" so that a JSON failure leaves it unequal to "1" and is
                // reported as failure below.
                String retcode="";
                try{

                    retcode = (String) new JSONObject(response).get("retcode");
                    if (!"1".equals(retcode)) {
                        // A missing retmsg throws here after retcode has already been set to a
                        // value other than "1", so the reply is still reported through onFail.
                        String msg = (String) new JSONObject(response).get("retmsg");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Only "1" is reported as success. Any other code is reported as failure.
                if (!("1").equals(retcode)) {
                    onFail();
                } else {
                    onSuccess();
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess() {

    }
}
