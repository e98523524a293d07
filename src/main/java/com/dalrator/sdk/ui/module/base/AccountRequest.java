/*
 * Background form post for the account pages. doInBackground posts the app id and the given
 * name/value pairs, form-encoded as UTF-8, to the base URL followed by the action path;
 * onPostExecute runs on the main thread, calls onSuccess only when the result code is 0 and
 * otherwise shows a request-failed toast.
 */
package com.dalrator.sdk.ui.module.base;

import android.os.AsyncTask;
import android.widget.Toast;

import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.net.RequestResult;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/** Posts a login-pager form (login, register, password reset, profile) to the framework server; runs onSuccess when it accepts. */
class AccountRequest extends AsyncTask<Void, Void, RequestResult> {
    private final SpotliveModule module;
    private final String action;
    private final String[] params;
    private final Runnable onSuccess;

    AccountRequest(SpotliveModule module, String action, Runnable onSuccess, String... params) {
        this.module = module;
        this.action = action;
        this.onSuccess = onSuccess;
        this.params = params;
    }

    protected RequestResult doInBackground(Void... v) {
        // With no base URL set, it returns code -1 without any network call, which ends in the
        // failure toast.
        if (EngineConfig.baseUrl == null || EngineConfig.baseUrl.isEmpty()) return new RequestResult(-1, null);
        HttpPost post = new HttpPost(EngineConfig.baseUrl + "/" + action);
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("appId", EngineConfig.appId));
        // params alternate name and value and are taken two at a time, so an odd last name is
        // dropped: (a, 1, b) sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) form.add(new BasicNameValuePair(params[i], params[i + 1]));
        post.setEntity(new UrlEncodedFormEntity(form, org.apache.http.Consts.UTF_8));
        return EngineUtils.executePost(post, module.context);
    }

    protected void onPostExecute(RequestResult r) {
        if (r.getCode() == 0) onSuccess.run();
        else Toast.makeText(module.context, "请求失败,请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
