/*
 * Loads one page of a forum item's details. The three-argument execute sends the page number, the
 * page size and the forum id. A retcode of "1" is parsed into a LunTanMsgDetailBean and passed to
 * onSuccess. Transport errors show a toast using the stored context and then call onFail. Any
 * other code, and any JSON error, calls neither hook.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgDetailBean;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LunTanMsgDetailHttp implements MyHttp {
    private String pageNum, pageSize,forumId;
    private Gson gson;
    private Context context;

    public LunTanMsgDetailHttp(String pageNum, String pageSize, String forumId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.forumId = forumId;
    }
    public LunTanMsgDetailHttp(Context context) {
        this.context = context;

    }

    public LunTanMsgDetailHttp() {

    }


    /**
     * The MyHttp entry point does nothing here; the request runs only through the three-argument
     * execute.
     */
    @Override
    public void execute() {

    }

    @Override
    public void onFail() {

    }
    public void onSuccess(LunTanMsgDetailBean forumListBean) {

    }

    /**
     * The form values come from these arguments, not from the fields set by the three-string
     * constructor.
     */
    public void execute(String pageNum, String pageSize, String forumId) {
        OkHttpUtils.post().url(UrlCollect.getLunTanMsgDetailUrl()).addParams("pageNum", pageNum).addParams("pageSize", pageSize).addParams("forumId", forumId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String)new JSONObject(response).get("retcode");
                    if (!"1".equals(retcode)){
                        String retmsg = (String) new JSONObject(response).get("retmsg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException leaves retcode null, so the Gson parse is skipped and no hook is
                // called.
                if ("1".equals(retcode)){
                    gson = new Gson();
                    LunTanMsgDetailBean forumListBean = gson.fromJson(response, LunTanMsgDetailBean.class);
                    onSuccess(forumListBean);
                }
            }
        });
    }

}
