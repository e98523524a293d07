/*
 * Loads one page of the current user's withdrawal records with a POST and passes the Gson-decoded
 * WithdrawalsBean to onSuccess. Page number and size come from the constructor. The user id is
 * read from PrefUtil when execute runs, so a change of login between construction and execute is
 * reflected. Failures, including network errors, end in onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.WithdrawalsBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsHtto implements MyHttp {
    /**
     * Page number and size are strings passed through unchanged, with no numeric or range check.
     */
    private String pageNum;
    private String pageSize;
    public WithdrawalsHtto(String pageNum,String pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getMyWithdrawalsUrl())
                .addParams("pageNum",pageNum)
                .addParams("pageSize",pageSize)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors take the same onFail path as bad replies, so overriders
                        // cannot tell them apart.
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = (String) new JSONObject(response).get("retcode");
                            // Retcode "1" parses the whole body into WithdrawalsBean, and any
                            // other code calls onFail. A body without retcode prints the
                            // stack trace and calls onFail.
                            if ("1".equals(retcode)){
                                WithdrawalsBean bean = new Gson().fromJson(response,WithdrawalsBean.class);
                                onSuccess(bean);
                            }else {
                                onFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }
                });
    }

    /**
     * Empty hook reached by three paths: a network error, a non-"1" retcode, and an unparsable
     * reply.
     */
    @Override
    public void onFail() {

    }

    public void onSuccess(WithdrawalsBean bean){

    }
}
