/*
 * Fetches the replies for one news item, always asking for page 1 with up to 100 entries. The
 * constructor supplies the news id and execute() posts it. The callback reads the lower-case
 * retcode key and turns a body with "1" into a NewsReplyBean via Gson for onSuccess. Any other
 * code, a missing key, unparseable JSON or a transport error calls onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.NewsReplyBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewReplyHttp implements MyHttp {
    private String newsId;
    Gson gson;
    private String pageNum;
    private String pageSize;
    public NewReplyHttp(String newsId){
        this.newsId=newsId;
    }

    @Override
    public void onFail() {

    }

    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getNewReplyUrl())
                .addParams("newsId", newsId)
                .addParams("pageSize", "100")
                .addParams("pageNum", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode =null;
                        try {
                            // A JSONException here leaves retcode null, and the check below routes
                            // that to onFail.
                            retcode = (String) new JSONObject(response).get("retcode");
                            if(!"1".equals(retcode)){
                                String retMsg = (String)new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only "1" reaches onSuccess. Every other value, including null from a
                        // parse failure, goes to the else branch.
                        if("1".equals(retcode)){
                            gson = new Gson();
                            NewsReplyBean newsReplyBean = gson.fromJson(response,NewsReplyBean.class);
                            onSuccess(newsReplyBean);
                        }else {
                                onFail();
                        }
                    }
                });
    }

    public void onSuccess(NewsReplyBean newsReplyBean){

    }
}
