/*
 * Uploads a forum video with its cover picture, description and location as a multipart post, and
 * tells the subclass through onSuccess or onFail. The no-argument execute does nothing. The
 * five-argument overload picks the sender id, sends the files and handles the reply. Every reply,
 * successful or not, first writes a flag to the shared "config" preferences. Network errors show a
 * toast before onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送视频
 */
public class SaveVideoHttp implements MyHttp {
    private Context context;
    /**
     * Chosen again on each upload and kept in this field afterward.
     */
    private String userId;

    /**
     * The context is needed only by the network-error toast.
     */
    public SaveVideoHttp(Context context) {
        this.context = context;
    }

    public SaveVideoHttp() {
    }

    public void onSuccess(String retCode) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void execute() {

    }

    public void execute(File videoFile, File picFile, String forumId, final String videoDescription, final String address) {
        // Sender fallback: the saved user id, else the temporary user id, else the fixed "1".
        if(PrefUtil.getUserId().isEmpty()){
            if(PrefUtil.getTemporaryUserId().isEmpty()){
                userId = "1";
            }else {
                userId = PrefUtil.getTemporaryUserId();
            }
        }else {
            userId = PrefUtil.getUserId();
        }
        // The log shows the saved user id, which differs from the id actually sent when the
        // temporary or fallback id is used.
        Log.d("TAGSS", "论坛发布视频消息=" + UrlCollect.getVideoUrl() + " video=" + videoFile + " videoPic=" + picFile + " userId=" + PrefUtil.getUserId()
                + " forumId=" + forumId + " videoFormat=.mp4 videoPicFormat=.jpg message=" + videoDescription + " location=" + address);
        // Both files are attached with an empty file name, and the fixed format values "mp4" and
        // "jpg" are sent whatever files are passed.
        OkHttpUtils.post().url(UrlCollect.getVideoUrl())
                .addParams("forumId", forumId)
                .addParams("userId", userId)
                .addParams("message", videoDescription)
                .addFile("pic", "", picFile)
                .addFile("video", "", videoFile)
                .addParams("videoFormat", "mp4")
                .addParams("picFormat", "jpg")
                .addParams("location", address)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                        galdavo.camera.util.Log.d("TAGSS", "SaveVideoHttp 网络 e= " + e.toString());
                        onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The "spfb" flag is set to 1 on every server reply, before retcode is
                        // checked, so it records that a reply arrived, not that the upload
                        // succeeded. A network error leaves it unchanged. commit writes
                        // synchronously.
                        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
                        sp.edit().putInt("spfb", 1).commit();
                        String retCode = null;
                        try {
                            Log.d("nanwenjie", response);
                            galdavo.camera.util.Log.d("TAGSS", "视频 response = " + response);
                            retCode = (String) new JSONObject(response).get("retcode");
                            // Only "1" reaches onSuccess. Other codes and unparsable bodies
                            // reach onFail, as does a network error.
                            if ("1".equals(retCode)) {
                                onSuccess(retCode);
                            } else {
                                onFail();
                                String retmsg = (String) new JSONObject(response).get("retmsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A read retCode has had its callback already; only a body without
                            // one still needs onFail.
                            if (retCode == null) {
                                onFail();
                            }
                        }

                    }
                });
    }
}
