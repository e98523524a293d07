/*
 * Adds a like on a news item by posting newsId and userId to the add-goods endpoint. A reply with
 * retcode "1" is parsed into an AddGoodsBean and passed to onSuccess. Network errors, parse
 * failures and any other retcode call onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.AddGoodsBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsHttp implements MyHttp {
    /**
     * Package-visible, and reassigned on every execute call.
     */
    String url;
    private String userId;
    private String newsId;
    private boolean likeCount;

    public GoodsHttp(String userId, String newsId, boolean likeCount) {
        this.userId = userId;
        this.newsId = newsId;
        this.likeCount = likeCount;
    }

    @Override
    public void execute() {
        // The endpoint is looked up at execute time, not when the object is built.
        url = UrlCollect.getaddGoods();
        OkHttpUtils.post().url(url)
                .addParams("newsId", newsId)
                .addParams("userId", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {

                String retcode = null;
                try {
                    retcode = (String) (new JSONObject(response).get("retcode"));
                    if ("0".equals(retcode)) {
                        String retmsg = (String) (new JSONObject(response).get("retmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                   // retcode is still null after this, so return here and leave the else branch
                   // below unreached; a parse failure calls onFail once.
                   onFail();
                   return;
                }
                // Any retcode other than "1", for example "0", falls through to the else branch
                // and onFail, together with network errors.
                if ("1".equals(retcode)) {
                    AddGoodsBean bean = new Gson().fromJson(response, AddGoodsBean.class);
                    // Gson parses the full reply body again into the bean.
                    onSuccess(bean);
                }
                else{
                    onFail();
                }
            }
        });
    }

    /**
     * Empty by default; it receives the parsed bean.
     */
    public void onSuccess(AddGoodsBean addGoodsBean) {

    }

    @Override
    public void onFail() {
    }
}
