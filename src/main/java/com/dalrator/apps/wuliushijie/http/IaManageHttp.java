/*
 * Sends an update for one IA record, identified by iaId. The request carries a company name, a
 * superior id, many paired minimum and rate values, an agent id, pNum and a level. They are posted
 * with oper fixed to "update" through OkHttpBuilderUtil.postRequest. The reply takes one of three
 * paths: retCode "1" shows a success toast only, "10002" opens LoginActivity, clears stored
 * preferences and shows an expired-login toast, and any other code passes retMsg to onSuccess.
 * Network errors show a toast and call onFail, and unparsable replies also end in onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.content.Intent;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ClearPrefUtil;
import com.dalrator.apps.wuliushijie.util.OkHttpBuilderUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import galdavo.camera.util.Log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IaManageHttp implements MyHttp {

    /**
     * Used both for toasts and to start LoginActivity in the expired-login path.
     */
    private Context context;

    public IaManageHttp(Context context) {
        this.context = context;
    }

    /**
     * All values are held as strings and posted unchanged, so number formatting and range checks
     * are not done in this class.
     */
    private  String  cName,iaId,superiorId,pjbMinC,pyqMinC,pzhMinC,pzrMinC,gjbMinC ,
            zjbMinC, zyqMinC,zzhMinC,jjbMinC,jyqMinC,pjbRate,pyqRate,pzhRate,pzrRate,gjbRate,
            zjbRate,zyqRate,zzhRate,jjbRate,jyqRate,pjbMinCSh, pjbRateSh,zjbMinCSh,zjbRateSh,jzhMinC,jzhRate,
            agentId,pNum,ialevel;

    /**
     * Each argument is stored in the field of the same name, and execute sends each one.
     */
    public IaManageHttp(Context context, String cName, String iaId, String superiorId,
                        String pjbMinC, String pyqMinC, String pzhMinC, String pzrMinC,
                        String gjbMinC , String zjbMinC, String zyqMinC, String zzhMinC,
                        String jjbMinC, String jyqMinC, String pjbRate, String pyqRate,
                        String pzhRate, String pzrRate, String gjbRate,String zjbRate,
                        String zyqRate,String zzhRate,String jjbRate,String jyqRate,
                        String pjbMinCSh,String pjbRateSh,String zjbMinCSh,String zjbRateSh,
                        String jzhMinC,String jzhRate,String agentId,String pNum,
                        String ialevel) {
        this.context = context;
        this.cName = cName;
        this.iaId = iaId;
        this.superiorId = superiorId;
        this.pjbMinC = pjbMinC;
        this.pyqMinC = pyqMinC;
        this.pzhMinC = pzhMinC;
        this.pzrMinC = pzrMinC;
        this.gjbMinC = gjbMinC ;
        this.zjbMinC = zjbMinC;
        this.zyqMinC = zyqMinC;
        this.zzhMinC = zzhMinC;
        this.jjbMinC = jjbMinC;
        this.jyqMinC = jyqMinC;
        this.pjbRate = pjbRate;
        this.pyqRate = pyqRate;
        this.pzhRate = pzhRate;
        this.pzrRate = pzrRate;
        this.gjbRate = gjbRate;
        this.zjbRate = zjbRate;
        this.zyqRate = zyqRate;
        this.zzhRate = zzhRate;
        this.jjbRate = jjbRate;
        this.jyqRate = jyqRate;
        this.pjbMinCSh = pjbMinCSh;
        this.pjbRateSh = pjbRateSh;
        this.zjbMinCSh = zjbMinCSh;
        this.zjbRateSh = zjbRateSh;
        this.jzhMinC = jzhMinC;
        this.jzhRate = jzhRate;
        this.agentId = agentId;
        this.pNum = pNum;
        this.ialevel = ialevel;
    }

    @Override
    public void execute() {
        // Most form keys match the field names, but iaId is sent as IAId and ialevel as IALevel.
        OkHttpBuilderUtil.postRequest(UrlCollect.getIaManage())
                .addParams("cName",cName)
                .addParams("IAId",iaId)
                .addParams("superiorId",superiorId)
                .addParams("oper","update")
                .addParams("pjbMinC",pjbMinC)
                .addParams("pyqMinC",pyqMinC)
                .addParams("pzrMinC",pzrMinC)
                .addParams("zyqMinC",zyqMinC)
                .addParams("zyqRate",zyqRate)
                .addParams("pzhMinC",pzhMinC)
                .addParams("gjbMinC",gjbMinC)
                .addParams("zjbMinC",zjbMinC)
                .addParams("zzhMinC",zzhMinC)
                .addParams("jjbMinC",jjbMinC)
                .addParams("jyqMinC",jyqMinC)
                .addParams("pjbRate",pjbRate)
                .addParams("pzhRate",pzhRate)
                .addParams("gjbRate",gjbRate)
                .addParams("pyqRate",pyqRate)
                .addParams("pzrRate",pzrRate)
                .addParams("zjbRate",zjbRate)
                .addParams("zzhRate",zzhRate)
                .addParams("jjbRate",jjbRate)
                .addParams("jyqRate",jyqRate)
                .addParams("pjbMinCSh",pjbMinCSh)
                .addParams("pjbRateSh",pjbRateSh)
                .addParams("zjbMinCSh",zjbMinCSh)
                .addParams("zjbRateSh",zjbRateSh)
                .addParams("jzhMinC",jzhMinC)
                .addParams("jzhRate",jzhRate)
                .addParams("agentId",agentId)
                .addParams("pNum",pNum)
                .addParams("IALevel",ialevel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络状况");
                        // The error is logged through the imported galdavo.camera.util.Log under
                        // the tag TAGSS, after the toast.
                        Log.d("TAGSS", "IaManageHttp 网络 e= " + e.toString());
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // This endpoint's reply uses the camel-cased keys retCode and retMsg.
                            String retcode = (String) (new JSONObject(response).get("retCode"));
                            // retMsg is read before branching. If it is missing, the JSONException
                            // skips every branch, even the "1" success toast, and ends in onFail.
                            String  retmsg = (String) (new JSONObject(response).get("retMsg"));
                            // On success only the toast appears; neither hook runs, so callers are
                            // not notified for code "1".
                            if ("1".equals(retcode)){
                                ToastUtil.showToast(context, R.layout.my_toast, "修改成功");
                            }
                            else if("10002".equals(retcode)){
                                // login has expired: back to the login screen
                                Intent intent=new Intent(context, LoginActivity.class);
                                // The same code, "10002", is passed to the login screen under the
                                // extra key token.
                                intent.putExtra("token","10002");
                                context.startActivity(intent);
                                // ClearPrefUtil.clearSp runs after startActivity has been
                                // requested and before the toast.
                                ClearPrefUtil.clearSp();
                                ToastUtil.show("用户登陆已失效");
                            }
                            else{
                                // Any other code, for example "0", hands the server's retMsg to
                                // onSuccess, so this hook also receives rejection messages and
                                // callers must read the text.
                                onSuccess(retmsg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    /**
     * Empty by default; it runs after network errors and after unparsable replies.
     */
    @Override
    public void onFail() {

    }

    /**
     * Empty by default; it receives retMsg for every code other than "1" and "10002".
     */
    public void onSuccess(String info) {

    }
}
