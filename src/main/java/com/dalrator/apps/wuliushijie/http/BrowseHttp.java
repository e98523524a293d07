/*
 * Posts a news id to a forum endpoint given inline rather than taken from UrlCollect, and passes
 * the reply, parsed into BrowseBean, to onSuccess when retcode is "1". The no-argument execute
 * declared by MyHttp is empty, so the newsId overload is the only one that sends anything. A
 * transport error calls onFail, but a reply with another code or a body that is not JSON produces
 * no callback.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.bean.BrowseBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseHttp implements MyHttp {
    @Override
    public void execute() {

    }


    public void execute(String newsId) {
        OkHttpUtils.post()
                .url("http://www.forum-host.example/webForum/forwarding")
                .addParams("newsId", newsId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String retcode = null;
                            retcode = (String) new JSONObject(response).get("retcode");
                            if ("1".equals(retcode)) {
                                Gson gson = new Gson();
                                BrowseBean bean = gson.fromJson(response, BrowseBean.class);
                                onSuccess(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(BrowseBean browseBean) {
    }
}
