/*
 * Deletes one comment for a user and reports the server's code through onSuccess(String).
 * execute() posts the user id and comment id given to the constructor. A transport error calls
 * onFail and shows a failure toast. Any response body, successful or not, reaches onSuccess with a
 * code string.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListDeleteHttp implements  MyHttp{
    private String userId;
    private int commentId;
    public NewsListDeleteHttp(int commentId,String userId){
        this.commentId = commentId;
        this.userId = userId;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        OkHttpUtils.post()
                .url(UrlCollect.appNewsDeleteUrl())
                .addParams("userId",userId)
                .addParams("commentId",commentId+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFail();
                        ToastUtil.show("删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                           String retcode=null;
                        try {
                            retcode = (String)new JSONObject(response).get("retcode");
                            // retMsg is read before the code check. If it is missing, the
                            // exception skips the early return, but retcode already holds the
                            // value read, so the call below still passes that code.
                            String retMsg = (String)new JSONObject(response).get("retMsg");
                            if("1".equals(retcode)){
                                onSuccess("1");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached for any code other than "1" and after a parse failure. retcode
                        // is null if the body had no retcode or was not JSON, so onSuccess must
                        // accept null.
                        onSuccess(retcode);
                    }
                });
    }
    public void onSuccess(String retcode_delete){

    }
}
