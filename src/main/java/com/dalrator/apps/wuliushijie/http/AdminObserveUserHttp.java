/*
 * Fetches a page of users of one type and passes the parsed UserListBean to onSuccess. The
 * constructor fixes the type and paging values, so each call to execute resends the same query.
 * The body is read first as a plain JSONObject to get retCode, and only when that code is "1" is
 * it parsed again by Gson into the bean. A transport error calls onFail, and callers receive
 * results by overriding the two hook methods.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.UserListBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminObserveUserHttp implements MyHttp {
    private String userType;
    private String pageNum;
    private String pageSize;


    /**
     * The three strings are posted unchanged under the same key names, e.g. pageNum "1" and
     * pageSize "20".
     */
    public AdminObserveUserHttp(String userType, String pageNum, String pageSize) {
        this.userType = userType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void execute() {

        OkHttpUtils.post()
                .url(UrlCollect.getAdminObserveUserUrl())
                .addParams("userType", userType)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String retcode = null;
                        try {
                            retcode = (String) new JSONObject(response).get("retCode");
                            if ("0".equals(retcode)) {
                                String retMsg = (String) new JSONObject(response).get("retMsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail();
                            return;
                        }
                        // Only retCode "1" reaches onSuccess. Any other code ends with no
                        // callback; a body that is not JSON reaches onFail, as transport
                        // errors do.
                        if ("1".equals(retcode)) {
                            Gson gson = new Gson();
                            UserListBean bean = gson.fromJson(response, UserListBean.class);
                            // The bean is checked for null before onSuccess, so onSuccess never
                            // receives null.
                            if (bean != null)
                                onSuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void onFail() {

    }

    public void onSuccess(UserListBean bean) {
    }
}
