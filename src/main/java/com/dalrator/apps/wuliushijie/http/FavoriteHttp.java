/*
 * Loads the current user's favorites list and passes it, parsed by Gson into a MyFavoriteBean, to
 * onSuccess. The request posts the stored user id with fixed paging values. Callers override both
 * hooks and call execute; the result arrives later from the async callback.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.MyFavoriteBean;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteHttp implements MyHttp {


    @Override
    public void execute() {
        // The user id is read at execute time, and pageNo and pageSize go out as the literal
        // strings "1%" and "100%".
        OkHttpUtils.post().url(UrlCollect.getMyFavoriteUrl()).addParams("userId", PrefUtil.getUserId()).addParams("pageNo", "1%").addParams("pageSize", "100%").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // onFail fires on transport errors and on replies without retcode "1".
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                // retcode stays null when parsing fails, so the check below is false and onFail
                // is called.
                String retcode = null;
                try {
                    retcode = (String) (new JSONObject(response).get("retcode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(retcode)) {
                    // Gson parses the whole reply body again, separately from the JSONObject used
                    // for the retcode check.
                    MyFavoriteBean myFavoriteBean = new Gson().fromJson(response, MyFavoriteBean.class);
                    onSuccess(myFavoriteBean);
                } else {
                    onFail();
                }
            }
        });
    }

    /**
     * Empty by default; it receives the parsed list only when retcode is "1".
     */
    public void onSuccess(MyFavoriteBean favoriteBean) {

    }

    @Override
    public void onFail() {

    }
}
