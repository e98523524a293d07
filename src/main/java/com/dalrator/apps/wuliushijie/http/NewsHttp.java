/*
 * Requests a page of news items by number and size and reports the outcome through the onSuccess
 * and onFail hooks. Only execute(int, int) sends anything, and it converts both ints to text. The
 * callback parses a body whose lower-case retcode is "1" into a NewsBean with Gson.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.NewsBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsHttp implements MyHttp {
    @Override
    public void onFail() {

    }
    public void execute() {

    }

    public void onSuccess(NewsBean newsBean){

    }
    public void execute(int pageNum,int pageSize){
        OkHttpUtils.post()
                .url(UrlCollect.getNewsUrl())
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                                onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response+"PPPPPPPPPPPPPPP");
                        String retcode =null;
                        try {
                            retcode = (String) new JSONObject(response).get("retcode");
                            if("0".equals(retcode)){
                                String retMsg = (String)new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable body or a missing retcode calls onFail and returns,
                            // so the code check below never runs on a parse failure.
                            onFail();
                            return;
                        }
                        // Any parsed code other than "1", including "0", calls onFail.
                        if("1".equals(retcode)) {
                            NewsBean newsBean = new Gson().fromJson(response, NewsBean.class);
                            onSuccess(newsBean);
                        }else {
                            onFail();
                        }
                    }
                });
    }
}
