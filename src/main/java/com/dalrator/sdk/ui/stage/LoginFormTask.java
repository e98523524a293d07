/*
 * Posts one form of the login screen in the background. The URL is EngineConfig.baseUrl plus the
 * path, and PostParamsBuilder builds the body from the phone and the field map. The reply is
 * judged back on the UI thread: success runs the subclass's onSuccess, and anything else shows a
 * "submit failed" toast. Each login, register and profile listener creates a subclass with its own
 * onSuccess and calls execute.
 */
package com.dalrator.sdk.ui.stage;

import android.os.AsyncTask;
import android.widget.Toast;

import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.broker.params.PostParamsBuilder;
import com.dalrator.sdk.engine.net.RequestResult;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

import java.util.Map;

/** Posts one form of the login screen (phone + fields) to the framework server; {"result":0} is success. */
abstract class LoginFormTask extends AsyncTask<Void, Void, RequestResult> {
    final LoginUiActivity activity;
    private final String path, phone;
    private final Map<String, String> fields;

    LoginFormTask(LoginUiActivity activity, String path, String phone, Map<String, String> fields) {
        this.activity = activity;
        this.path = path;
        this.phone = phone;
        this.fields = fields;
    }

    @Override
    protected RequestResult doInBackground(Void... params) {
        HttpPost post = new HttpPost(EngineConfig.baseUrl + path);
        new PostParamsBuilder(phone).applyTo(post, fields);
        return EngineUtils.executePost(post, activity);
    }

    @Override
    protected void onPostExecute(RequestResult result) {
        try {
            // Both the transport code and the body's "result" must be 0. A missing "result"
            // defaults to -1 and counts as failure. A body that does not parse, or any other
            // exception, is caught and falls through to the toast.
            if (result.getCode() == 0 && new JSONObject(result.getBody()).optInt("result", -1) == 0) {
                onSuccess();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, "提交失败,请稍后再试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread and may touch views or finish the
     * activity.
     */
    abstract void onSuccess();
}
