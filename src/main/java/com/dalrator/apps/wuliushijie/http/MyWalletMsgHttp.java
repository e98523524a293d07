/*
 * Loads one page of the user's wallet records and shows a progress dialog while the request runs.
 * The two-argument constructor stores the user id and shows the dialog at once, so
 * execute(pageNum, pageSize) is meant to follow it. The callbacks dismiss that dialog on each
 * outcome they handle. Code "1" is parsed into a MyWalletDateBean for onSuccess. Other codes toast
 * the server's retMsg, and network or JSON errors call onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.MyWalletDateBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.view.CustomPrDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//这个是我的钱包页面发送请求
public class MyWalletMsgHttp implements  MyHttp{
    private Context context;
    private Gson gson;
    /**
     * Created and shown only in the two-argument constructor. The other constructors leave it
     * null, yet every handled path in execute dismisses it.
     */
    private CustomPrDialog dialog;
    /**
     * Also set only by the two-argument constructor. It is sent as the userId form value.
     */
    private String userId;
    public MyWalletMsgHttp(){
    }
    public MyWalletMsgHttp(Context context){
        this.context = context;
    }
    public void onFail(){

    }
    public void onSuccess(MyWalletDateBean myWalletDateBean){

    }
    public void execute() {

    }
    public MyWalletMsgHttp(Context context,String userId) {
        this.context = context;
        this.userId = userId;
        // The dialog uses the R.style.CustomDialog theme. show() runs before any request exists,
        // so the dialog stays visible from construction until a callback dismisses it.
        dialog = new CustomPrDialog(context, R.style.CustomDialog);
        dialog.show();
    }

    public void execute(String pageNum,String pageSize){
        OkHttpUtils.post()
                .url(UrlCollect.getMyWalletUrl())
                .addParams("pageNum",pageNum)
                .addParams("userId",userId)
                .addParams("pageSize",pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtil.showToast(context, R.layout.my_toast,"请检查网络");
                        dialog.dismiss();
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String)new JSONObject(response).get("retCode");
                            // A non-"1" code toasts the server's retMsg. If retMsg is absent, the
                            // JSONException path below dismisses the dialog and calls onFail
                            // instead.
                            if(!"1".equals(retcode)){
                                String retmsg = (String)new JSONObject(response).get("retMsg");
                                ToastUtil.show(retmsg);
                                dialog.dismiss();
                            }
                            if("1".equals(retcode)) {
                                gson = new Gson();
                                MyWalletDateBean myWalletDateBean = gson.fromJson(response, MyWalletDateBean.class);
                                // onSuccess runs before dismiss, so the dialog is still showing
                                // while the hook handles the bean.
                                onSuccess(myWalletDateBean);
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            onFail();
                        }
                    }
                });
    }
}
