/*
 * Posts a user id, page number, page size and keyword to the my-user endpoint and reports the
 * result through overridable hooks. Only the four-argument execute sends a request. Its callback
 * reads retCode, and when it is "1" it builds a MyUserBean with Gson and calls onSuccess. A
 * transport error shows a network toast through context and then calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.MyUserBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//这个是我的用户页面发送请求
public class MyUserHttp implements  MyHttp{
    /**
     * Used only for the network toast. It stays null when the no-argument constructor is used.
     */
    private Context context;
    public MyUserHttp(){
    }
    public MyUserHttp(Context context){
        this.context = context;
    }
    /**
     * Sends nothing. The request goes out through the four-argument overload below.
     */
    public void execute(){

    }
    @Override
    public void onFail() {

    }

    public void execute(String userId,String pageNum,String pageSize,String keyWard){

        OkHttpUtils.post()
                .url(UrlCollect.getMyIu())
                .addParams("userId",userId)
                .addParams("pageNum",pageNum)
                .addParams("keyWard",keyWard)
                .addParams("pageSize",pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtil.showToast(context, R.layout.my_toast,"请检查网络");
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode =null;
                        try {
                            // The key is camel-case "retCode" here. A body without it, or one that
                            // is not JSON, leaves retcode null, so the check below fails. The cast
                            // needs the value sent as a JSON string such as "1".
                            retcode = (String) new JSONObject(response).get("retCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A code other than "1", or an unparseable body, calls neither onSuccess
                        // nor onFail.
                        if("1".equals(retcode)){
                            MyUserBean myUserBean = new Gson().fromJson(response,MyUserBean.class);
                            onSuccess(myUserBean);
                        }
                    }
                });
    }
    public void onSuccess(MyUserBean myUserBean){

    }
}
