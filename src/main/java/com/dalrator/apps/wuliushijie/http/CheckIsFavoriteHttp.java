/*
 * Posts an orderListId with the stored user id and reports the answer through favorited or
 * notFavorite. The answer is read from retmsg, not retcode: "1" calls favorited and "0" calls
 * notFavorite. Any other value, a body that is not JSON, or a transport error calls neither, and
 * this class never invokes onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckIsFavoriteHttp implements MyHttp {
    private String orderListId;

    public CheckIsFavoriteHttp(String orderListId) {
        this.orderListId = orderListId;
    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.getIsFavoriteUrl())
                .addParams("orderListId", orderListId)
                .addParams("userId", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // If parsing fails, retmsg keeps this initial value, which matches neither
                        // "1" nor "0", so no callback runs.
                        String retmsg = "";
                        try {
                            // getString coerces a non-string value to text, so a numeric 1 and the
                            // string "1" both reach favorited.
                            retmsg = new JSONObject(response).getString("retmsg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retmsg)) {
                            favorited();
                        } else if ("0".equals(retmsg)) {
                            notFavorite();
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void favorited() {
    }

    public void notFavorite() {
    }
}
